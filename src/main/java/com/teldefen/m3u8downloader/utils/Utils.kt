/*
 * Formats a byte count in steps of 1024, with at most two decimals.
 */
package com.teldefen.m3u8downloader.utils

import java.text.DecimalFormat

object Utils {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    /** 1536 -> "1.5KB"; 0 or less -> "0B". */
    @JvmStatic
    fun formatFileSize(size: Long): String {
        var value = size.coerceAtLeast(0).toDouble()
        var unit = 0
        // The loop stops at TB, so larger sizes stay in TB: 2048 TB prints as "2048TB".
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return DecimalFormat("#.##").format(value) + units[unit]
    }
}

/*
 * Reads the app's own version name, version code and manifest meta-data through PackageManager.
 */
package com.teldefen.video.framework.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

object AppUtils {

    fun getApkVersionName(context: Context): String {
        // A null versionName becomes "".
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    fun getApkVersionCode(context: Context): Long {
        // The long form also includes versionCodeMajor on platforms that have it.
        return PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
    }

    /**
     * Reads a <meta-data> value of the application; a missing key gives an empty string.
     */
    fun getMetaData(context: Context, key: String): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // A manifest without meta-data gives a null bundle. A missing key or a non-string value
        // also gives null, and each of these becomes "".
        return info.metaData?.getString(key) ?: ""
    }
}

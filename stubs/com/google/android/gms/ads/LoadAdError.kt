// Stands in for the Google Mobile Ads SDK's AdError and LoadAdError; the stand-in answers every load with no fill
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

internal fun postNoFill(callback: (LoadAdError) -> Unit) {
    Handler(Looper.getMainLooper()).post {
        callback(LoadAdError(3, "No fill.", "com.google.android.gms.ads"))
    }
}

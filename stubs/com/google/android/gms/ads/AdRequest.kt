// Stands in for the Google Mobile Ads SDK's AdRequest and its Builder
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

// Stands in for the Facebook SDK's UserSettingsManager (obfuscated).
package com.facebook

object f0 {
    /** Automatic app-event logging; this build's manifest doesn't turn it off, so the SDK's default (on) holds. */
    @JvmStatic
    fun c(): Boolean = true
}

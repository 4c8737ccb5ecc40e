// Stands in for the Facebook SDK's FeatureManager (obfuscated). A feature is on when the app's
// gatekeepers, fetched from the Graph API, say so; this build fetches none, and without them the
// SDK leaves the report features asked about here off.
package com.facebook.internal

object w {
    @JvmStatic
    fun a(callback: s, feature: u) {
        callback.b(b(feature))
    }

    @JvmStatic
    fun b(feature: u): Boolean = false
}

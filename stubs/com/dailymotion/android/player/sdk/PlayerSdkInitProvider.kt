// Stands in for the Dailymotion player SDK's init provider (the SDK is not served): it holds the
// application context and the SDK entry point that the app initializes at start.
package com.dailymotion.android.player.sdk

import android.content.Context

object PlayerSdkInitProvider {
    lateinit var appContext: Context

    @JvmField
    val b = PlayerSdk
}

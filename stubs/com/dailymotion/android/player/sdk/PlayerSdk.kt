// Stands in for the Dailymotion player SDK's entry point: initializing keeps the application
// context for the player views.
package com.dailymotion.android.player.sdk

import android.content.Context

object PlayerSdk {
    var context: Context? = null
        private set

    fun initialize(context: Context) {
        this.context = context.applicationContext ?: context
    }
}

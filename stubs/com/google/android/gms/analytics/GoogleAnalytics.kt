// Stands in for Google Analytics v4 (play-services-analytics), which can't be had: keeps the
// app-wide opt-out and hands out trackers.
package com.google.android.gms.analytics

import android.content.Context

class GoogleAnalytics private constructor() {

    @Volatile
    var appOptOut: Boolean = false
        private set

    fun setAppOptOut(optOut: Boolean) {
        appOptOut = optOut
    }

    fun newTracker(trackingId: String): Tracker = Tracker(this, trackingId)

    companion object {
        private val instance = GoogleAnalytics()

        @JvmStatic
        fun getInstance(@Suppress("UNUSED_PARAMETER") context: Context): GoogleAnalytics = instance
    }
}

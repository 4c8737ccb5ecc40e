// Stands in for Google Analytics v4's Tracker (play-services-analytics, not available): adds the
// tracker's own fields to each hit and writes the hit to the log, unless the app opted out.
package com.google.android.gms.analytics

import android.util.Log

class Tracker internal constructor(private val analytics: GoogleAnalytics, trackingId: String) {

    private val fields = linkedMapOf("&tid" to trackingId)

    private fun set(key: String, value: String) {
        fields[key] = value
    }

    fun enableAdvertisingIdCollection(enabled: Boolean) = set("&ate", if (enabled) "1" else "0")

    fun enableExceptionReporting(enabled: Boolean) = set("&exr", if (enabled) "1" else "0")

    fun setAnonymizeIp(anonymize: Boolean) = set("&aip", if (anonymize) "1" else "0")

    fun enableAutoActivityTracking(enabled: Boolean) = set("&aat", if (enabled) "1" else "0")

    fun setUseSecure(useSecure: Boolean) = set("&useSecure", if (useSecure) "1" else "0")

    fun setScreenName(name: String) = set("&cd", name)

    fun setTitle(title: String) = set("&dt", title)

    fun setPage(page: String) = set("&dp", page)

    fun send(params: Map<String, String>) {
        if (analytics.appOptOut) return
        Log.i("GAv4", (fields + params).toString())
    }
}

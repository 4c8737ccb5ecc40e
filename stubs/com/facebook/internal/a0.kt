// Stands in for the Facebook SDK's FetchedAppSettingsManager (obfuscated). The settings come from
// the Graph API, which this build doesn't reach, so no app has fetched settings.
package com.facebook.internal

import java.util.concurrent.ConcurrentLinkedQueue

object a0 {
    @JvmStatic
    fun h(applicationId: String?, forceRequery: Boolean): y? = null

    /** Callbacks waiting for the app's settings. */
    @JvmField
    val e = ConcurrentLinkedQueue<com.facebook.appevents.n>()

    /** Loads the settings and answers the waiting callbacks; with none to load, they are let go unanswered. */
    @JvmStatic
    fun d() {
        if (h(com.facebook.n.b(), false) == null) e.clear()
    }
}

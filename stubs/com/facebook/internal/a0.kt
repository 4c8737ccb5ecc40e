// Stands in for the Facebook SDK's FetchedAppSettingsManager (obfuscated). The settings come from
// the Graph API, which this build doesn't reach, so no app has fetched settings.
package com.facebook.internal

object a0 {
    @JvmStatic
    fun h(applicationId: String?, forceRequery: Boolean): y? = null
}

package unnamed

import android.content.Context

/**
 * The app's one CMP consent store, shared by the consent screen and the ads, kept in the app's
 * preferences.
 */
object CmpConsentFactory {
    private var consent: ConsentManager? = null

    @Synchronized
    fun createCmpConsent(context: Context, @Suppress("UNUSED_PARAMETER") geolocMarketId: String?): ConsentReader =
        consent ?: ConsentManager(context.getSharedPreferences("cmp_consent", Context.MODE_PRIVATE)).also { consent = it }
}

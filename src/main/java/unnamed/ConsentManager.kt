package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray
import org.json.JSONObject
import tv.zenbetix.adsmanager.consent.GoogleConsent

/**
 * The consent the user last gave through the CMP; the ads read it to decide whether they may run.
 * With [prefs] the consent saved by the CMP outlives the process.
 */
class ConsentManager(private val prefs: SharedPreferences? = null) : ConsentReader {
    /** The latest consent; a collector gets the current one, then each one saved. */
    val items = MutableStateFlow(prefs?.getString(KEY_CONSENT, null)?.let(::decode))

    /** The same flow under the name the consent continuation emits into. */
    val events get() = items

    var gdprConsent: Consent?
        get() = items.value
        set(value) {
            items.value = value
        }

    /** The saved consent, or an unanswered one before the user has answered. */
    val record: Consent
        get() = gdprConsent ?: Consent(ConsentState.UNKNOWN, ConsentState.UNKNOWN, GoogleConsent(), null, emptyList(), emptyList())

    val googleConsent: GoogleConsent get() = record.googleConsent

    fun status(): ConsentStatus = record.state

    /** The consent that applies to the user's region, unknown until a consent is saved. */
    fun usPrivacyStatus(): ConsentState? = gdprConsent?.geolocState

    /**
     * Keeps the CMP's answer: the record with its Google signals, and the accepted categories and
     * vendors as the CMP names them.
     */
    fun saveConsent(record: Consent, googleConsent: GoogleConsent, categories: List<String>, vendorIds: List<String>) {
        val consent = record.copy(googleConsent = googleConsent)
        prefs?.edit()
            ?.putString(KEY_CONSENT, encode(consent))
            ?.putStringSet(KEY_CATEGORIES, categories.toSet())
            ?.putStringSet(KEY_VENDORS, vendorIds.toSet())
            ?.apply()
        gdprConsent = consent
    }

    private fun encode(consent: Consent): String = JSONObject()
        .put("state", consent.state.name)
        .put("geolocState", consent.geolocState.name)
        .put("analyticsStorage", consent.googleConsent.analyticsStorage.name)
        .put("adStorage", consent.googleConsent.adStorage.name)
        .put("adUserData", consent.googleConsent.adUserData.name)
        .put("adPersonalization", consent.googleConsent.adPersonalization.name)
        .put("consentDate", consent.consentDate?.toString())
        .put("acceptedVendors", JSONArray(consent.acceptedVendors))
        .put("acceptedPurposes", JSONArray(consent.acceptedPurposes))
        .toString()

    private fun decode(json: String): Consent {
        val o = JSONObject(json)
        fun state(key: String) = ConsentState.valueOf(o.getString(key))
        fun ints(key: String) = o.getJSONArray(key).let { a -> List(a.length()) { a.getInt(it) } }
        return Consent(
            state("state"),
            state("geolocState"),
            GoogleConsent(state("analyticsStorage"), state("adStorage"), state("adUserData"), state("adPersonalization")),
            o.optString("consentDate").takeIf { it.isNotEmpty() }?.let(LocalDateTime::parse),
            ints("acceptedVendors"),
            ints("acceptedPurposes")
        )
    }

    companion object {
        private const val KEY_CONSENT = "cmp_consent"
        private const val KEY_CATEGORIES = "cmp_accepted_categories"
        private const val KEY_VENDORS = "cmp_accepted_vendors"

        /** Whether the user lets the app push and track: the choice the settings' push switch saves. */
        fun isEnabled(context: Context): Boolean = PushHelper().isEnabled(context)
    }
}

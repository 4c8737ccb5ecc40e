package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.time.LocalDateTime
import androidx.fragment.app.FragmentActivity
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.MutableSharedFlow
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

    /** The signals the consent continuation emits into; they leave the saved consent as it is. */
    val events = MutableSharedFlow<Consent?>()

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

    /** Hands the user's answer to Google's consent mode; without an answer it stays as it was. */
    fun applyConsent(activity: FragmentActivity, googleConsent: GoogleConsent?) {
        if (googleConsent == null) return
        fun status(state: ConsentState) =
            if (state.isGranted()) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
        FirebaseAnalytics.getInstance(activity).setConsent(
            mapOf(
                FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to status(googleConsent.analyticsStorage),
                FirebaseAnalytics.ConsentType.AD_STORAGE to status(googleConsent.adStorage),
                FirebaseAnalytics.ConsentType.AD_USER_DATA to status(googleConsent.adUserData),
                FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to status(googleConsent.adPersonalization),
            )
        )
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

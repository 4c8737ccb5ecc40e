package unnamed

import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import java.time.LocalDateTime
import tv.zenbetix.adsmanager.consent.GoogleConsent

/**
 * Turns the CMP's answer into the app's consent record: granted only when everything was
 * accepted, denied for any other answer, unknown without a GDPR answer.
 */
object ConsentMapper {
    fun toRecord(consents: SPConsents, date: LocalDateTime): Consent {
        val state = stateOf(consents)
        val gdpr = consents.gdpr?.consent
        return Consent(
            state,
            state,
            toGoogleConsent(consents),
            date,
            toVendorIds(consents).mapNotNull { it.toIntOrNull() },
            gdpr?.acceptedCategories.orEmpty().mapNotNull { it.toIntOrNull() }
        )
    }

    /** Google's four consent signals all follow the GDPR answer. */
    fun toGoogleConsent(consents: SPConsents): GoogleConsent {
        val state = stateOf(consents)
        return GoogleConsent(state, state, state, state)
    }

    fun toVendorIds(consents: SPConsents): List<String> =
        consents.gdpr?.consent?.grants.orEmpty().filterValues { it.granted }.keys.toList()

    private fun stateOf(consents: SPConsents): ConsentState {
        val gdpr = consents.gdpr?.consent ?: return ConsentState.UNKNOWN
        return if (gdpr.consentStatus?.consentedAll == true) ConsentState.GRANTED else ConsentState.DENIED
    }
}

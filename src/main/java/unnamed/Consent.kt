/*
 * Holds one consent result: overall and geolocation states, Google consent, optional date, and
 * accepted vendor and purpose ids.
 */
package unnamed

import java.time.LocalDateTime
import tv.zenbetix.adsmanager.consent.GoogleConsent

data class Consent(
    val state: ConsentState,
    val geolocState: ConsentState,
    val googleConsent: GoogleConsent,
    val consentDate: LocalDateTime?,
    val acceptedVendors: List<Int>,
    val acceptedPurposes: List<Int>
)

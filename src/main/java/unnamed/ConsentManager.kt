package unnamed

/**
 * The consent the user last gave through the CMP; the ads read it to decide whether they may run.
 */
class ConsentManager : ConsentReader {
    var gdprConsent: Consent? = null

    /** The consent that applies to the user's region, unknown until a consent is saved. */
    fun usPrivacyStatus(): ConsentState? = gdprConsent?.geolocState
}

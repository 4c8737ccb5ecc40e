package unnamed

/** What the consent screen (the CMP) is opened with; [ConsentContract] hands it over as extras. */
data class ConsentConfiguration(
    val accountId: Int,
    val property: String,
    val propertyId: Int,
    val privacyManagerId: String,
    val staging: Boolean,
    val showPrivacyManager: Boolean,
    val geolocMarketId: String?,
    val canBeDismissed: Boolean,
    val usePaywall: Boolean,
    val isPremium: Boolean,
    val product: String,
)

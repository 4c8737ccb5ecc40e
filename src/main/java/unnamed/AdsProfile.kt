package unnamed

/** The user the ads are requested for, by the account's id. */
class AdsProfile(val profileId: String)

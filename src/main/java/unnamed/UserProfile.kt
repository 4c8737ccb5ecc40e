package unnamed

/** The `_user` of a login answer. */
data class UserProfile(
    val id: String?,
    val hashEmailSHA256: String?,
    val isSignup: Boolean?,
    val hasPMSAccount: Boolean?,
) : UserAccount {
    /** The user holds a subscriber's account at the shop. */
    override val isSubscribed: Boolean
        get() = hasPMSAccount == true
}

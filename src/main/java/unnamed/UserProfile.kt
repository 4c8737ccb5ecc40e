package unnamed

/** The `_user` of a login answer. */
data class UserProfile(
    val id: String?,
    val hashEmailSHA256: String?,
    val isSignup: Boolean?,
    val hasPMSAccount: Boolean?,
)

package unnamed

/** A user signed in by name, as the connect SDK keeps it. */
data class TokenResponse(
    val id: String,
    val name: String?,
    val email: String?,
    val token: String?,
    val username: String?,
    val phoneNumber: String?,
    val role: String?,
    val verified: Boolean,
    val premium: Boolean,
    val subscriptions: List<String>,
)

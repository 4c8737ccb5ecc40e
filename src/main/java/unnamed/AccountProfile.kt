package unnamed

/** The signed-in user's profile as the account API gives it. */
data class AccountProfile(val accessToken: String?, val attributes: Map<String, String>) {
    fun attribute(name: String): String? = attributes[name]
}

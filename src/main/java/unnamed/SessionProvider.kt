package unnamed

/** How a session with the account API was opened, by the name the API gives it. */
@Suppress("EnumEntryName")
enum class SessionProvider { pmc, google, facebook }

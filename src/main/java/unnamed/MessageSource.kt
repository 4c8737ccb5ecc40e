package unnamed

/** Where messages come from: those of an origin for a platform. */
fun interface MessageSource {
    suspend fun messages(platform: Platform, origin: String?): List<String>
}

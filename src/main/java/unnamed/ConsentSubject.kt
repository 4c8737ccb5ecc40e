package unnamed

/** Something whose tracking waits on the user's consent; it follows the consent from [reader]. */
interface ConsentSubject {
    suspend fun collectConsent(reader: ConsentReader)
}

package unnamed

/** The account API's newsletter calls. */
interface NewsletterOperations {
    /** The newsletters on offer with the user's choice, only those of [ids] when it isn't empty. */
    suspend fun newsletters(ids: List<*>): List<Newsletter>

    suspend fun setNewsletters(ids: List<String>, subscribed: Boolean)
}

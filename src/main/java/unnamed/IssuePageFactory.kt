package unnamed

/** Builds an [IssuePage] from the columns of an issuePage row. */
class IssuePageFactory : (String, Long, String?, String?, Boolean) -> IssuePage {
    override fun invoke(issueId: String, page: Long, imageUrl: String?, pdfUrl: String?, loaded: Boolean): IssuePage =
        IssuePage(issueId, page, imageUrl, pdfUrl, loaded)

    companion object {
        @JvmField
        val instance = IssuePageFactory()
    }
}

package unnamed

/** The stored issues: their database and the files of their pages. */
class IssueStore(
    val database: AppDatabase,
    private val storage: StorageHelper,
    val dispatchers: AppDispatchers
) {
    fun deleteByPage(page: Int, pdf: Boolean, issueId: String) {
        storage.pageFile(page, pdf, issueId).delete()
    }
}

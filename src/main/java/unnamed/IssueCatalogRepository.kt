package unnamed

/** The issue catalogue kept in step with the backend, bookmarked issues included. */
interface IssueCatalogRepository {
    suspend fun loadIssues(): List<IssueRecord>

    suspend fun updateIssues(magazines: ArrayList<IssueRecord>)

    suspend fun clearIssues()

    suspend fun syncIssues(nbaIssues: ArrayList<IssueRecord>)
}

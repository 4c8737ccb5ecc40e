package unnamed

/** The magazine API that the issue catalogue fetches its issues from. */
interface NetworkApi {
    suspend fun getMagazinesBox(): List<IssueRecord>
}

package unnamed

import java.time.LocalDate

/** The issue catalogue's rows in the kiosk database, read as [IssueRecord]s. */
class IssuePageDao(val localSource: DatabaseHolder) {
    private val queries: IssueQueries
        get() = localSource.appDatabase.issueQueries

    /** Every issue, newest first. */
    fun magazines(): List<IssueRecord> = queries.issues(null, localSource::magazineMapper).executeAsList()

    /** The stored issues among [ids], newest first. */
    fun magazines(ids: Array<String>): List<IssueRecord> =
        if (ids.isEmpty()) emptyList() else queries.issues(ids.toList(), localSource::magazineMapper).executeAsList()

    fun magazine(id: String): IssueRecord? = queries.issue(id, localSource::magazineMapper).executeAsOneOrNull()

    /** Replaces every stored issue with [magazines]. */
    fun replace(magazines: List<IssueRecord>) {
        clear()
        magazines.forEach(localSource::saveIssue)
    }

    /** Keeps the download progress of issue [magazineId], with its date and last page seen. */
    fun replace(progress: Int, magazineId: String, issueDate: LocalDate?, lastSeenPage: Int?) {
        queries.driver.execute(
            null,
            "UPDATE issue SET download_progress = ?, release_date = ?, last_seen_page = ? WHERE id = ?",
            4
        ) {
            bindLong(0, progress.toLong())
            bindString(1, issueDate?.toString())
            bindLong(2, lastSeenPage?.toLong())
            bindString(3, magazineId)
        }
        queries.notifyQueries(0, QueryNotifiers.issue)
    }

    fun clear() {
        queries.driver.execute(null, "DELETE FROM issue", 0)
        queries.notifyQueries(0, QueryNotifiers.issue)
    }
}

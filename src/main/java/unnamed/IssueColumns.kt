package unnamed

import java.time.LocalDate

/** How the issue table stores what SQL has no type for. */
object IssueColumns {
    /** release_date holds an ISO date ("2024-03-01"), or NULL. */
    fun date(cursor: SqlCursor, index: Int): LocalDate? = cursor.getString(index)?.let(LocalDate::parse)
}

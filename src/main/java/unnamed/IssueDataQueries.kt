/*
 * Reads one issueData row by its id through the SQL driver. loadIssue wraps a six-argument mapper
 * in a cursor reader. The inner query class runs the SELECT with the id bound and registers its
 * listeners on the issueData table, so a notify for that table re-runs it.
 */
package unnamed

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

class IssueDataQueries(driver: SqlDriver) : KioskQueries(driver) {
    /** The issueData row of [id], read into [mapper]. */
    fun <T : Any> loadIssue(
        id: String,
        mapper: (String, String?, String?, Boolean, String?, Long) -> T
    ): Query<T> = LoadIssueQuery(id) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getString(1),
            cursor.getString(2),
            cursor.getBoolean(3)!!,
            cursor.getString(4),
            cursor.getLong(5)!!
        )
    }

    /**
     * The cursor reader asserts that id, loaded and last_modified are non-null, so a NULL in one
     * of them throws while the row is read.
     */
    private inner class LoadIssueQuery<T : Any>(private val id: String, mapper: (SqlCursor) -> T) : Query<T>(mapper) {
        override fun addListener(listener: Listener) = driver.addListener("issueData", listener = listener)

        override fun removeListener(listener: Listener) = driver.removeListener("issueData", listener = listener)

        /**
         * The 1 is the parameter count, matching the single placeholder, and the id binds at index
         * 0.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
            null,
            "SELECT id, summary, assets, loaded, urlACPM, last_modified FROM issueData WHERE id = ?",
            mapper,
            1
        ) { bindString(0, id) }

        override fun toString(): String = "IssueData.sq:loadIssue"
    }
}

/*
 * A SQLDelight query that lists issues joined with their titles, newest release_date first, capped
 * at limit rows. execute binds limit as the only parameter, and the listeners follow both tables
 * in the join.
 */
package unnamed

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult

class LatestIssuesQuery(
    val queries: IssueQueries,
    val limit: Long, mapper:
        (SqlCursor) -> Any
):
    Query<Any>(mapper) {


    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
        // The final 1 is the number of bound parameters, which is the single LIMIT placeholder.
        return queries.driver.executeQuery(
            -90462734,
            "SELECT\nissue.id,\nissue.cover,\ntitle.name,\ntitle_id,\nnumber,\nrelease_date,\nformat_ratio,\nis_free,\nstoreProductId,\nperiodicity,\nissue.favorite\nFROM issue\nJOIN title ON title.id = issue.title_id\nORDER BY release_date\nDESC LIMIT ?",
            mapper,
            1
        ) {
            // Binds limit to LIMIT ?; the index starts at 0.
            bindLong(
                0,
                limit
            )
        }
    }

    /**
     * Both joined tables are watched, so a change to either an issue row or a title row notifies
     * the listener.
     */
    override fun addListener(listener: Listener) {
        queries.driver.addListener(
            *arrayOf("issue", "title"),
            listener = listener
        )
    }

    /**
     * The table list must match addListener, or the listener stays registered on a table.
     */
    override fun removeListener(listener: Listener) {
        queries.driver.removeListener(
            *arrayOf("issue", "title"),
            listener = listener
        )
    }

    override fun toString(): String {
        return "Issue.sq:select_last_title_order_by_date_with_limit"
    }

}

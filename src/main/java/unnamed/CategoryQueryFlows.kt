/*
 * Wraps SQLDelight's Query constructor and its coroutine extensions as plain functions on one
 * object. Callers build a query, turn it into a flow that emits again when its tables are
 * notified, and map each emission to a list on the given context.
 */
package unnamed

import app.cash.sqldelight.Query
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

/** SQLDelight's query and its coroutine extensions, in the form the generated code calls them. */
object CategoryQueryFlows {
    fun <T : Any> createQuery(
        identifier: Int,
        tables: Array<String>,
        driver: SqlDriver,
        fileName: String,
        label: String,
        sql: String,
        mapper: (SqlCursor) -> T
    ): Query<T> = Query(identifier, tables, driver, fileName, label, sql, mapper)

    fun <T : Any> asFlow(query: Query<T>): Flow<Query<T>> = query.asFlow()

    fun <T : Any> mapToList(flow: Flow<Query<T>>, context: CoroutineContext): Flow<List<T>> = flow.mapToList(context)
}

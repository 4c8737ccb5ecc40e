/*
 * Presents another query under a different row mapper. Execute and listener add and remove go
 * straight to the wrapped query, so its change notifications reach listeners of this one.
 */
package unnamed

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

class DelegatingFlowMapper<T : Any>(private val delegate: Query<*>, mapper: (SqlCursor) -> T) : Query<T>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
        return delegate.execute(mapper)
    }

    override fun addListener(listener: Query.Listener) {
        delegate.addListener(listener)
    }

    override fun removeListener(listener: Query.Listener) {
        delegate.removeListener(listener)
    }
}

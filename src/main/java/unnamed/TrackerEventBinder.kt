package unnamed

import app.cash.sqldelight.db.SqlPreparedStatement
import com.telsanex.reader.tracking.model.ReadEvent

/** Binds a read event's type and JSON body to the TrackerEvents insert. */
class TrackerEventBinder(
    private val queries: TrackerEventQueries,
    private val type: Int,
    private val event: ReadEvent,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, type.toString())
        statement.bindString(1, queries.trackerEventsAdapter.eventAdapter.encode(event))
    }
}

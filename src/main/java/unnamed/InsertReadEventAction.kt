/*
 * Inserts one read event row into TrackerEvents, stamped with SQLite's current Unix time in
 * seconds, then notifies listeners of trackerEvents queries.
 */
package unnamed

import com.telsanex.reader.tracking.model.ReadEvent

class InsertReadEventAction(val store: TrackerStore, val itemId: Int, val readEvent: ReadEvent) {

    fun insertReadEvent() {
        val queries = store.database.trackerEventQueries
        // INSERT OR IGNORE skips rows that break a constraint.
        queries.driver.execute(
            2083182006,
            "INSERT OR IGNORE INTO TrackerEvents(date, type, event)\nVALUES (strftime('%s'), ?, ?)", 2,
            TrackerEventBinder(queries, itemId, readEvent, 4)
        )
        queries.notifyQueries(2083182006, QueryNotifications.trackerEvents)
    }
}

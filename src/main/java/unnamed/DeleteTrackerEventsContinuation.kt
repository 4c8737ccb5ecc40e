/*
 * Suspend body that deletes the given tracker events from TrackerEvents by id and then notifies
 * query listeners. create copies the store and the event list into a fresh instance tied to a new
 * completion, and invoke builds such an instance and runs invokeSuspend at once.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2

class DeleteTrackerEventsContinuation(
    @JvmField val store: TrackerEventStore,
    @JvmField val events: List<TrackerEvent>,
    completion: Continuation2?
) : lv9(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        return DeleteTrackerEventsContinuation(store, events, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation2) as DeleteTrackerEventsContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        ResultKt.throwOnFailure(result)
        val trackerEventQueries = (store.database as TrackerQueries).trackerEventQueries
        val ids = events.map { it.id }
        // createArguments(ids.size) supplies the IN placeholder list, so there is one parameter
        // per event, and ParameterBinder binds each id into it.
        val sql = ("\n        |DELETE FROM TrackerEvents\n        |WHERE id IN " + DatabaseDriver.createArguments(ids.size) + "\n        ").trimMargin()
        (trackerEventQueries.driver as SqlDriver).execute(null, sql, ids.size, ParameterBinder(8, ids))
        // Let listeners of the TrackerEvents table know that rows were removed.
        trackerEventQueries.notifyQueries(1249388902, QueryNotifications.trackerEvents)
        return Unit
    }
}

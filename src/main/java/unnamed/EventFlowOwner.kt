package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** Holds a flow of events (not the backend setting that [EventSource] names). */
interface EventFlowOwner {
    val events: MutableSharedFlow<FlowValue>
}

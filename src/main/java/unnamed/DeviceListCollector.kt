package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Adds each device list to [events] and hands [events] to [listener]. */
class DeviceListCollector(private val events: MutableList<Any?>, private val listener: DeviceListener, kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        events.add(value)
        listener.onDevicesChanged(events)
    }
}

package unnamed

import java.util.ArrayList

/**
 * Collects the repository's device flow with a collector built from a new list and [listener].
 */
fun syncDevices(repository: DeviceRepository, listener: DeviceListener): suspend (WorkScope) -> Unit = {
    val events = ArrayList<Any?>()
    val devicesFlow = (repository as DeviceRepositoryImpl).devicesFlow
    val collector = DeviceListCollector(events, listener, 0)
    DeviceStateFlow.collectInto(devicesFlow, collector)
}

package unnamed

import com.telsanex.bliss.network.model.APIDevices
import com.telsanex.bliss.network.model.body.APIDevicesQueryBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The account's device list from the magazine backend; a failed call emits nothing. */
class DeviceRepositoryImpl(private val api: ApiService) : DeviceRepository {
    val devicesFlow: Flow<APIDevices> = flow {
        api.getDevices(APIDevicesQueryBody()).body?.let { emit(it) }
    }
}

package unnamed

import com.telsanex.bliss.network.model.APIDevices
import com.telsanex.bliss.ui.devices.DevicesViewModel

/**
 * Hands every received [APIDevices] to the view model.
 */
fun devicesFlowCollect(viewModel: DevicesViewModel): suspend (APIDevices) -> Unit = { apiDevices ->
    DevicesViewModel.onDevicesReceived(viewModel, apiDevices)
}

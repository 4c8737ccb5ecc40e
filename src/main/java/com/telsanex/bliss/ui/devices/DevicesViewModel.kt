package com.telsanex.bliss.ui.devices

import androidx.lifecycle.ViewModel
import com.telsanex.bliss.network.model.APIDevices
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The devices of the account, as the backend last listed them (null before the first answer). */
class DevicesViewModel : ViewModel() {
    private val state = MutableStateFlow<APIDevices?>(null)
    val devices: StateFlow<APIDevices?> get() = state

    private fun onDevicesReceived(apiDevices: APIDevices) {
        state.value = apiDevices
    }

    companion object {
        fun onDevicesReceived(viewModel: DevicesViewModel, apiDevices: APIDevices) = viewModel.onDevicesReceived(apiDevices)
    }
}

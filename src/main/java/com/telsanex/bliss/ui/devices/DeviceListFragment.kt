package com.telsanex.bliss.ui.devices

import androidx.fragment.app.Fragment
import unnamed.DeviceListBinding

/** The account's devices screen; [binding] holds its views while it has some. */
class DeviceListFragment : Fragment() {
    var binding: DeviceListBinding? = null
}

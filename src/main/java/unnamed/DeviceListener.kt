package unnamed

/** Told the device lists received so far, oldest first. */
fun interface DeviceListener {
    fun onDevicesChanged(devices: List<Any?>)
}

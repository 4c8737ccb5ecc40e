package unnamed

/** The values of the orientation and device_type analytics properties. */
object EnumLabels {

    @JvmStatic
    fun orientation(value: Int): String = if (value == 1) "portrait" else "landscape"

    @JvmStatic
    fun deviceType(value: Int): String = when (value) {
        1 -> "phone"
        2 -> "tablet"
        3 -> "tv"
        4 -> "desk"
        5 -> "appliance"
        6 -> "watch"
        7 -> "car"
        8 -> "vr_headset"
        else -> "unknown"
    }
}

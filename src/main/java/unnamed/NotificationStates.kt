/*
 * Maps the three notification state codes to names; any other code is named some_channels_blocked.
 */
package unnamed

/** Whether the app's notifications can show. */
object NotificationStates {
    const val DISABLED = 0
    const val ENABLED = 1
    const val SOME_CHANNELS_BLOCKED = 2

    @JvmStatic
    fun nameOf(state: Int): String = when (state) {
        DISABLED -> "disabled"
        ENABLED -> "enabled"
        else -> "some_channels_blocked"
    }
}

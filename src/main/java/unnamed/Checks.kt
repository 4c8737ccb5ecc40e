package unnamed

import androidx.media3.common.util.Assertions

/** Media3's Assertions under their shrunk name, reachable from the Java copies too. */
object Checks {
    @JvmStatic
    fun checkArgument(expression: Boolean) = Assertions.checkArgument(expression)

    @JvmStatic
    fun checkState(expression: Boolean) = Assertions.checkState(expression)
}

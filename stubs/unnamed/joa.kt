// Stands in for AndroidX Lifecycle's ViewModelProvider keys (g = VIEW_MODEL_KEY).
package unnamed

object joa {
    @JvmField
    val g = Any()
}

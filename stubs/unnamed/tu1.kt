// Stands in for AndroidX Lifecycle's CreationExtras.Empty.
package unnamed

object tu1 {
    @JvmField
    val b = vu1(emptyMap())
}

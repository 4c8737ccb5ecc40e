/*
 * Picks a lazy-value implementation by safety mode. SYNCHRONIZED and createDefaultLazy both use
 * LockedLazy, while PUBLICATION and NONE get SafeLazy and UnsynchronizedLazy, each holding the
 * initializer and SharedInstanceHolder.
 */
package unnamed

object LazyFactory {
    @JvmStatic
    fun <T> createLazy(mode: LazySafetyMode, initializer: () -> T): LazyValue<T> {
        return when (mode) {
            LazySafetyMode.SYNCHRONIZED -> LockedLazy(initializer)
            LazySafetyMode.PUBLICATION -> SafeLazy<T>().apply {
                this.initializer = initializer
                this.b = SharedInstanceHolder
            }
            LazySafetyMode.NONE -> UnsynchronizedLazy<T>().apply {
                this.initializer = initializer
                this.b = SharedInstanceHolder
            }
        }
    }

    @JvmStatic
    fun <T> createDefaultLazy(initializer: () -> T): LazyValue<T> {
        return LockedLazy(initializer)
    }
}

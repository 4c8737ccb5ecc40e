/*
 * Double-checked lazy initialization, with a volatile field holding SharedInstanceHolder as the
 * not-yet-set mark.
 */
package unnamed

import java.io.Serializable

/** A lazy value whose initializer runs once, under a lock on this object. */
class LockedLazy<T>(initializer: () -> T) : LazyValue<T>, Serializable {

    private var initializer: (() -> T)? = initializer

    @Volatile
    private var b: Any? = SharedInstanceHolder

    override val value: T
        get() {
            // The outer check skips the lock once the value is set; the inner one keeps two racing
            // threads from both initializing.
            if (b === SharedInstanceHolder) {
                synchronized(this) {
                    if (b === SharedInstanceHolder) {
                        // If the initializer throws, nothing changes and the next read tries
                        // again.
                        b = initializer!!()
                        initializer = null
                    }
                }
            }
            @Suppress("UNCHECKED_CAST")
            return b as T
        }

    override fun isInitialized(): Boolean = b !== SharedInstanceHolder

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serialization writes a SerializedValue holding the forced value, not this object.
     */
    private fun writeReplace(): Any = SerializedValue(value)
}

/*
 * Keeps either the SharedInstanceHolder sentinel or the computed result in the single field b.
 */
package unnamed

import java.io.Serializable

/** A lazy value without any locking: for use from one thread only. */
class UnsynchronizedLazy<T> : LazyValue<T>, Serializable {

    @JvmField
    var b: Any? = null

    @JvmField
    var initializer: (() -> T)? = null

    override val value: T
        get() {
            // The value is computed only while b is the sentinel. After that, b holds the result
            // and every later read returns it.
            if (b === SharedInstanceHolder) {
                b = initializer!!()
                // Clears the used initializer so that whatever it captured can be
                // garbage-collected.
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return b as T
        }

    override fun isInitialized(): Boolean = b !== SharedInstanceHolder

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serializes as a SerializedValue, which forces the value to be computed first.
     */
    private fun writeReplace(): Any = SerializedValue(value)
}

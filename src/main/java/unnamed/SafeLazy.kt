/*
 * A lazy value whose initializer may run on several threads at once but publishes only the first
 * result.
 */
package unnamed

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * b holds SharedInstanceHolder until a compare-and-set installs a value, then the initializer is
 * dropped.
 */
internal class SafeLazy<T> : LazyValue<T>, Serializable {

	@Volatile
	@JvmField
	var b: Any? = SharedInstanceHolder

	@Volatile
	@JvmField
	var initializer: (() -> T)? = null

	override val value: T
		get() {
			val v = b
			if (v !== SharedInstanceHolder) {
				@Suppress("UNCHECKED_CAST")
				return v as T
			}

			val i = initializer
			if (i != null) {
				val initialized = i()
				do {
					// A thread that loses the compare-and-set leaves the loop once b is set and
					// returns the winner's value.
					if (VALUE_UPDATER.compareAndSet(this, SharedInstanceHolder, initialized)) {
						this.initializer = null
						return initialized
					}
				} while (VALUE_UPDATER.get(this) === SharedInstanceHolder)
			}
			@Suppress("UNCHECKED_CAST")
			return this.b as T
		}

	override fun isInitialized(): Boolean = b !== SharedInstanceHolder

	override fun toString(): String =
		if (isInitialized()) value.toString() else "Lazy value not initialized yet."

	/**
	 * Serializing forces initialization, so SerializedValue holds the computed value.
	 */
	private fun writeReplace(): Any = SerializedValue(value)

	companion object {
		// The field is looked up by name, so "b" must match the property above.
		@JvmField
		val VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
			SafeLazy::class.java,
			Any::class.java,
			"b"
		)
	}
}

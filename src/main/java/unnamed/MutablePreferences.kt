/*
 * Holds preferences in a map that can be changed until a commit flag is set, after which every
 * write throws. Reads and the map view work on the current entries at any time, and the map view
 * is returned as a copy. Equality, hashing and text output are all based on the stored map.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.Preferences.Key
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

internal class MutablePreferences constructor(
    private val preferencesMap: MutableMap<Key<*>, Any>,
    initialCommitted: Boolean
) : Preferences() {
    /**
     * Kept atomic so that a commit on one thread is seen by a writer on another thread.
     */
    private val committed = AtomicBoolean(initialCommitted)

    constructor(committed: Boolean) : this(mutableMapOf(), committed)

    /**
     * Returns a snapshot, so later writes through set do not show up in a map that was already
     * handed out.
     */
    override fun asMap(): Map<Key<*>, Any> = preferencesMap.toMap()

    override operator fun <T> contains(key: Key<T>): Boolean = preferencesMap.containsKey(key)

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? = preferencesMap[key] as T?

    private fun checkNotCommitted() {
        check(!committed.get()) { "Do mutate preferences once returned to DataStore." }
    }

    operator fun <T> set(key: Key<T>, value: T?) {
        // Throws IllegalStateException once the instance has been committed.
        checkNotCommitted()
        // A null value removes the key, so contains returns false for it afterwards.
        if (value == null) {
            preferencesMap.remove(key)
        } else {
            preferencesMap[key] = when (value) {
                // Sets are stored as unmodifiable copies.
                is Set<*> -> Collections.unmodifiableSet(value.toSet())
                else -> value
            }
        }
    }

    /**
     * Compares [other] to this [Preferences] for equality.
     *
     * @return `true` if this [Preferences] and [other] are equal, `false` otherwise.
     */
    override fun equals(other: Any?): Boolean {
        // Any other Preferences type compares unequal, even when it has the same entries.
        if (other is MutablePreferences) {
            return preferencesMap == other.preferencesMap
        }
        return false
    }

    /**
     * Returns the hash code for this [Preferences].
     */
    override fun hashCode(): Int {
        return preferencesMap.hashCode()
    }

    /**
     * Returns this Preferences as a string.
     */
    override fun toString(): String {
        return preferencesMap.entries.joinToString(separator = ",\n", prefix = "{\n", postfix = "\n}") { (key, value) ->
            element(key, value)
        }
    }

    /**
     * A set value is written one element per tab-indented line, for example "k = [\n\ta,\n\tb\n]".
     */
    private fun element(key: Key<*>, value: Any?): String {
        return when (value) {
            is Set<*> -> value.joinToString(separator = ",\n", prefix = "$key = [\n", postfix = "\n]") {
                "\t$it"
            }
            else -> ("$key = $value")
        }
    }
}

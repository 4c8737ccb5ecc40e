package unnamed

import com.apollographql.apollo3.api.Optional

object Optionals {
    /** Present for a value, absent for null. */
    fun <V> ofNullable(value: V?): Optional<V> = Optional.presentIfNotNull(value)

    /** Puts [optional]'s value, as [transform] gives it, under [key] when it is present; an absent one leaves the key out. */
    fun <V> putIfPresent(map: MutableMap<String, Any?>, key: String, optional: Optional<V>, transform: (V) -> Any? = { it }) {
        if (optional is Optional.Present) map[key] = transform(optional.value)
    }
}

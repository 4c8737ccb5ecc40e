/*
 * A string key paired with a nullable Long value, with data-class equality.
 */
package unnamed

data class Preference(
    val key: String,
    val value: Long?,
)

// Stands in for the shrinker's outlined hash step that TextSubstitutionValue.hashCode calls: adds
// a nullable value's hash to the running hash and multiplies, as a data class's hashCode does.
package unnamed

object HashUtil {
    fun combine(value: Any?, hash: Int, multiplier: Int): Int = (hash + (value?.hashCode() ?: 0)) * multiplier
}

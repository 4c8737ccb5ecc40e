/*
 * Holds a text and an optional substitution, along with display and layout-cache state, and
 * compares instances field by field.
 */
package unnamed

class TextSubstitutionValue(val original: String, var substitution: String?) {
    var isShowingSubstitution = false
    var layoutCache: TextLayoutCache? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextSubstitutionValue) return false
        if (original != other.original) return false
        if (substitution != other.substitution) return false
        if (isShowingSubstitution != other.isShowingSubstitution) return false
        if (layoutCache != other.layoutCache) return false
        return true
    }

    override fun hashCode(): Int {
        val i = original.hashCode() * 31
        // All four fields feed the hash, including the three mutable ones, so the hash changes
        // whenever they change. 1231 and 1237 are the constants Boolean.hashCode uses for true and
        // false.
        val i1 = (HashUtil.combine(substitution, i, 31) + (if (isShowingSubstitution) 1231 else 1237)) * 31
        return i1 + (layoutCache?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "TextSubstitutionValue(original=$original, substitution=$substitution, isShowingSubstitution=$isShowingSubstitution, layoutCache=$layoutCache)"
}

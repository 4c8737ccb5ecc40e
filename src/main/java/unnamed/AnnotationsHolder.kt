/*
 * Wraps an Annotations value, and bases equality and hashing on it alone.
 */
package unnamed

public class AnnotationsHolder(public val annotations: Annotations) : AnnotatedItem() {

    public override fun equals(other: Any?): Boolean {
        return other is AnnotationsHolder && other.annotations == annotations
    }

    public override fun hashCode(): Int {
        return annotations.hashCode()
    }
}

/*
 * Immutable group node of a vector image: a name, rotation about a pivot, scale, translation, clip
 * path data and child nodes. Equality and hashing go by value over all ten fields, and iteration
 * goes through VectorGroupIterator.
 */
package unnamed

public class VectorGroup(
    val name: String,
    val rotation: Float,
    val pivotX: Float,
    val pivotY: Float,
    val scaleX: Float,
    val scaleY: Float,
    val translateX: Float,
    val translateY: Float,
    val clipPathData: List<Any?>,
    val children: List<Any>
) : VectorNode(), Iterable<Any> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VectorGroup) return false
        if (name != other.name) return false
        if (rotation != other.rotation) return false
        if (pivotX != other.pivotX) return false
        if (pivotY != other.pivotY) return false
        if (scaleX != other.scaleX) return false
        if (scaleY != other.scaleY) return false
        if (translateX != other.translateX) return false
        if (translateY != other.translateY) return false
        // Lists compare element by element in order, so the same children in a different order
        // make two groups unequal.
        if (clipPathData != other.clipPathData) return false
        if(children != other.children) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the same fields in the same order as equals, multiplying by 31 at each step.
        var result = name.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + pivotX.hashCode()
        result = 31 * result + pivotY.hashCode()
        result = 31 * result + scaleX.hashCode()
        result = 31 * result + scaleY.hashCode()
        result = 31 * result + translateX.hashCode()
        result = 31 * result + translateY.hashCode()
        result = 31 * result + clipPathData.hashCode()
        result =31 * result + children.hashCode()

        return result
    }

    override fun iterator(): Iterator<Any> = VectorGroupIterator(this)

}

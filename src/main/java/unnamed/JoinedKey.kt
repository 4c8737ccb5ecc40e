/*
 * A two-part key that compares both parts with equals and hashes them as leftHash * 31 +
 * rightHash.
 */
package unnamed

class JoinedKey(left: Int?, @JvmField val right: Any?) {
    @JvmField
    val left: Any? = left

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JoinedKey) return false
        return left == other.left && right == other.right
    }

    override fun hashCode(): Int {
        // Enum constants hash by their ordinal
        val leftHash = if (left is Enum<*>) left.ordinal else left?.hashCode() ?: 0
        val rightHash = if (right is Enum<*>) right.ordinal else right?.hashCode() ?: 0
        // Left hash 2 and right hash 5 give 2 * 31 + 5 = 67; a null part counts as 0.
        return leftHash * 31 + rightHash
    }

    override fun toString(): String = "JoinedKey(left=$left, right=$right)"
}

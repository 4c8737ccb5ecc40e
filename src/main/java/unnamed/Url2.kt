/*
 * Value type for a URL record whose equality, hashing and text form cover all three fields.
 */
package unnamed

class Url2(
    val __typename: String,
    val publicId: String?,
    val path: String?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Instances of any other type compare unequal.
        if (other !is Url2) return false


        if (__typename != other.__typename) return false
        if (publicId != other.publicId) return false
        if (path != other.path) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier combination; a null publicId or path contributes 0, so objects
        // equal under equals always get equal hashes.
        var result = __typename.hashCode()

        result = 31 * result + (publicId?.hashCode() ?: 0)

        result = 31 * result + (path?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "Url(" +
                "__typename=$__typename, " +
                "publicId=$publicId, " +
                "path=$path" +
                ")"
    }
}

/*
 * Value type that compares and hashes all three fields, treats two nulls as equal, and prints the
 * fields in declaration order.
 */
package unnamed

class Url(val __typename: String, val publicId: String?, val path: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Url) return false
        val that = other as Url?
        val typeName: String = this.__typename
        // The type check above guarantees that that is not null here.
        if (!typeName.equals(that!!.__typename)) return false
        if (this.publicId != that.publicId) return false
        if (this.path != that.path) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is (31·typename + publicId)·31 + path, with null counting as 0, so with both
        // nulls it is 961 times the typename hash.
        var result = 31 * this.__typename.hashCode()
        val publicIdHash = this.publicId?.hashCode() ?: 0
        result = (result + publicIdHash) * 31
        val pathHash = this.path?.hashCode() ?: 0
        return result + pathHash
    }

    override fun toString(): String {
        val stringBuilder: StringBuilder =
            StringBuilder("Url(__typename=").append(__typename).append(", publicId=")
                .append(publicId)
                .append(", path=")
        return stringBuilder.append(path).append(')').toString()
    }
}

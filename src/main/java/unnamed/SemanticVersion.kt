package unnamed

internal class SemanticVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
) : Comparable<SemanticVersion> {

    /**
     * Pack [major], [minor], and [patch] into a single integer, so that the natural ordering of
     * [Int] also preserves proper ordering in [SemanticVersion].
     */
    val packed = (major shl 16) + (minor shl 8) + patch

    init {
        // Each component must fit in one byte; a minor of 256 would pack the same as a major of 1
        // and break ordering.
        require(major in (0..255) && minor in (0..255) && patch in (0..255)) {
            "Version components are out of range: $major.$minor.$patch"
        }
    }

    /**
     * Subtraction cannot overflow because packed never exceeds 0xFFFFFF.
     */
    override fun compareTo(other: SemanticVersion) = this.packed - other.packed

    override fun equals(other: Any?) = other is SemanticVersion && other.packed == this.packed

    override fun hashCode() = packed

    override fun toString() = "$major.$minor.$patch"

    companion object {
        /**
         * Packs to 67862 (65536 + 2304 + 22).
         */
        val current = SemanticVersion(
            major = 1,
            minor = 9,
            patch = 22,
        )
    }
}

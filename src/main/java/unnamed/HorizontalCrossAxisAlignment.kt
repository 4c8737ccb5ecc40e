package unnamed

data class HorizontalCrossAxisAlignment(
    val horizontal: hh
) : CrossAxisAlignment() {
    /**
     * Aligns within size from offset 0, following layoutDirection.
     */
    override fun a(size: Int, layoutDirection: qu4): Int {
        return horizontal.a(0, size, layoutDirection)
    }
}

package unnamed

/** The standard library's empty list, under the name the compiled selections use. */
object EmptyItems {
    @JvmField
    val instance: List<Nothing> = emptyList()
}

package unnamed

/** Kotlin's collectionSizeOrDefault, which the standard library keeps internal. */
object xa1 {
    @JvmStatic fun m(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}

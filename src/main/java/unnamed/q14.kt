package unnamed

object q14 {
    /**
     * The hash table size for a set of [setSize] elements: the smallest power of two that keeps the
     * load at or under 0.7, at least 2 and at most 2^30.
     */
    @JvmStatic fun k(setSize: Int): Int {
        val size = maxOf(setSize, 2)
        if (size >= 751619276) {
            require(size < (1 shl 30)) { "collection too large" }
            return 1 shl 30
        }
        var tableSize = Integer.highestOneBit(size - 1) shl 1
        while (tableSize * 0.7 < size) tableSize = tableSize shl 1
        return tableSize
    }
}

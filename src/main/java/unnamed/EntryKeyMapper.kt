package unnamed

/**
 * The key depends only on entry.a.
 */
val EntryKeyMapper: (p7b) -> Any? = { entry ->
    // Reads uc8.e so that uc8 is initialised before the mapping
    uc8.e
    d03.c(entry.a)
}

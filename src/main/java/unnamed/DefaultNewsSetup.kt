package unnamed

/**
 * The news lists' request filters: [primaryFilters] are the article formats listed,
 * [secondaryFilters] the qualifiers whose articles are left out.
 */
class DefaultNewsSetup(val primaryFilters: List<String>, val secondaryFilters: List<String>) : NewsSetup

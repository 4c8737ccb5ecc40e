package unnamed

/** A value of the schema's enum of article sort fields, as a literal argument of a selection. */
data class ArticleSortType(val rawValue: String)

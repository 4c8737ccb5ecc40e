package unnamed

/** A page of the all-issues screen: the issues of [titleId] (null: of the shop's rights) released in [year]. */
data class AllMagsPage(val titleId: String?, val year: String)

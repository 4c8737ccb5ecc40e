package unnamed

/** The column adapters of a ranked list table; [kind] 0 is the issue order, 1 the top news. */
class RankingAdapter(val kind: Int)

package unnamed

/**
 * The slot of a page with its content URL and its own custom targeting pairs.
 */
class TargetedAdSlot(
    val contentUrl: String?,
    val targeting: List<Pair<String, String>>?
) : AdSlot

package unnamed

/**
 * The page an ad is shown on: its URL, the source id of the app's widget, and the kicker of the
 * article.
 */
data class AdContext(
    val url: String?,
    val sourceId: Int? = null,
    val kicker: String? = null
) : AdSlot

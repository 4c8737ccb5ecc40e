package unnamed

/** An event for the analytics providers, with the screen and extra properties it goes with. */
data class EventHit(
    val category: String,
    val action: String,
    val label: String,
    val value: String?,
    val pageContext: PageContext?,
    val properties: List<AnalyticsEvent>?
) : AnalyticsAction

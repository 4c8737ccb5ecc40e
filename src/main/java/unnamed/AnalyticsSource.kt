package unnamed

/** Where the subscription offers were opened from. */
enum class AnalyticsSource {
    ARTICLE_NAV_BAR,
    HOME_HEADER,
    MAGAZINE,
}

package unnamed

/** The smart feed below an article: the recommendations of the Outbrain widget [widgetId] for the page. */
class SmartFeedAdvert(val widgetId: String) : ContextualAdvert()

package unnamed

/** What the analytics streams carry to the providers: an event, a screen view, ... */
interface AnalyticsAction

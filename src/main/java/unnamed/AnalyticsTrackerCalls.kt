package unnamed

/** A category, action, label and value event, under the name some screens call it by. */
fun AnalyticsTracker.logEvent(category: String, action: String, label: String, value: String?) =
    track(category, action, label, value)

/** Hands each of the request's events to its service. */
fun AnalyticsTracker.track(request: AnalyticsRequest) = dispatchEventContainer(request)

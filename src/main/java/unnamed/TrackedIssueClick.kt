package unnamed

/** A click on an issue that [tracker] records before [listener] handles it. */
class TrackedIssueClick(val tracker: AnalyticsTracker, val listener: OnIssueClickListener)

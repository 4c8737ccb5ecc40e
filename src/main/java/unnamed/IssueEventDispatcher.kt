package unnamed

/** The downloaded-issues screen's name for the issue-click dispatcher (kind 0). */
typealias IssueEventDispatcher = IssueActionDispatcher

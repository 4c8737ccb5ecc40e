package unnamed

/** The purchased-issues screen's name for the issue-click dispatcher (kind 2). */
typealias FragmentAction = IssueActionDispatcher

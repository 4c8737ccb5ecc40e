package unnamed

/** The issue covers of a kiosk list. */
typealias IssuesAdapter = IssueAdapter

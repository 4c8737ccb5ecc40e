package unnamed

/** What a click on an issue of a kiosk list does. */
typealias IssueAction = IssueClickHandler

package unnamed

/** The issue helper that the kiosk screens and the reader get is the [DeletionComponent]. */
typealias IssueHelper = DeletionComponent

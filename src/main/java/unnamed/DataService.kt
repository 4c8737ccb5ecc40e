package unnamed

/** Access to the kiosk's local data. */
class DataService(val issueStore: IssueStore)

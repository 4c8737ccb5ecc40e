package unnamed

/** Where the kiosk's issues come from besides the device. */
class MagazineSources(val issueDataSource: IssueDataSource)

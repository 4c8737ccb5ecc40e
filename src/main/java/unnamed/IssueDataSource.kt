package unnamed

/** The magazine backend's issues: its [client] and the dispatchers its reads run on. */
class IssueDataSource(val client: MagazineApiClient, val dispatchers: AppDispatchers)

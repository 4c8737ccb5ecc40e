package unnamed

/** Reads through its [fetcher]. */
class FetcherRepository(val fetcher: HttpFetcher)

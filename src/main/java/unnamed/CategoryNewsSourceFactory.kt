package unnamed

/** What a category's paging source reads the news with. */
class CategoryNewsSourceFactory(val repository: NewsRemoteRepository, val settings: NewsSetup)

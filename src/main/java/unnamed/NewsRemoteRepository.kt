package unnamed

/** Loads news from the content API. */
interface NewsRemoteRepository

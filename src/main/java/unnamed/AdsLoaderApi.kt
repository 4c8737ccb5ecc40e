package unnamed

/**
 * The ads loader as the rest of the app sees it.
 */
interface AdsLoaderApi

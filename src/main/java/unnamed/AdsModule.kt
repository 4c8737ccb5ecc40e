package unnamed

/**
 * The app's ads, as the screens hold them.
 */
interface AdsModule

package unnamed

/**
 * An ad that is a view of its own, built by an [AdMobConfig].
 */
interface AdView : Ad2

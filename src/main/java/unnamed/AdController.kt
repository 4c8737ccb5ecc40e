package unnamed

/**
 * What a banner view holds of the ad it shows.
 */
interface AdController

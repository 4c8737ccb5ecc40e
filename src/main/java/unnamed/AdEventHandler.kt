package unnamed

/**
 * Hears the events of an ad; with one set, requests carry the mediation extras.
 */
interface AdEventHandler

package unnamed

/**
 * The page context an ad is shown in, used for its targeting.
 */
interface AdSlot

package unnamed

/**
 * The slot of a page of the app, targeted by its category.
 */
class DefaultAdSlot(val pageCategory: String?) : AdSlot

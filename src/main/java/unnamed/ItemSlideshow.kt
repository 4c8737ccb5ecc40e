package unnamed

/**
 * Declares an empty interface with no members, which types may implement.
 */
interface ItemSlideshow

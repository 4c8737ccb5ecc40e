package unnamed

/**
 * An ad created from an [AdConfig] for one screen.
 */
interface Ad2

package unnamed

/**
 * An ad created from an [AdConfig] for one screen.
 */
interface Ad2 {
    /** Gives the ad the slot it is shown in; an ad that takes no context ignores it. */
    fun setAdContext(adContext: AdSlot) {}

    /** Drops what the ad holds; an ad that holds nothing does nothing. */
    fun release() {}
}

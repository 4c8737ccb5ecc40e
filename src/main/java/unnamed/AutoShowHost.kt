package unnamed

/**
 * Shows interstitials on its own once they have loaded.
 */
interface AutoShowHost {
    fun tryAutoShow()
}

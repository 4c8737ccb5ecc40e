// Stands in for Smart AdServer's banner listener (not served): hears that the banner was destroyed
// and when its ad becomes viewable or stops being viewable.
package unnamed

interface BannerListener {
    fun onAdDestroyed()

    fun onViewabilityChanged(viewable: Boolean)
}

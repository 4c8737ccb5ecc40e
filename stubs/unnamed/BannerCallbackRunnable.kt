// Stands in for Smart AdServer's banner callback task (not served): kind 0 the banner was
// destroyed, 1 its ad stopped being viewable, 2 it became viewable.
package unnamed

class BannerCallbackRunnable(private val target: BannerListener, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> target.onAdDestroyed()
            else -> target.onViewabilityChanged(kind == 2)
        }
    }
}

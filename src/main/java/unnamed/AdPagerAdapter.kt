/*
 * Presents a keyed set of Ad2 items as one InterstitialAd2, tracking them through an AdPagerState
 * built from aliases and items. Context changes and clearing reach every item, while showing and
 * readiness go only to the item pagerState reports as current.
 */
package unnamed

import android.content.Context
import java.util.ArrayList
import java.util.HashMap

class AdPagerAdapter(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    val aliases: ArrayList<*>,
    val items: HashMap<*, *>
) : InterstitialAd2(context, lifecycleOwner) {

    val pagerState = AdPagerState(aliases, items)
    val adListener = SplashCallback(this, 1)

    override fun setAdContext(adContext: AdSlot) {
        items.values.forEach { (it as Ad2).setAdContext(adContext) }
        currentAdContext = adContext
    }

    override fun clearAds() {
        val state = pagerState
        (state.items as HashMap<*, *>).values.forEach { (it as Ad2).release() }
        state.position = 0
    }

    override fun attachAd() {
        (pagerState.current() as? InterstitialAd2)?.also { ad ->
            ad.setListener(adListener)
            ad.setActivity(activityRef?.get())
            ad.show()
        }
    }

    override fun onStart() {
        // No-op
    }

    override fun onStop() {
        // No-op
    }

    /**
     * Returns false when the current item is missing or is not an InterstitialAd2, and hands that
     * item the activity before asking it.
     */
    override fun isReady(): Boolean = (pagerState.current() as? InterstitialAd2)?.run {
        setActivity(this@AdPagerAdapter.activityRef?.get())
        isReady()
    } ?: false

    override fun toString(): String = aliases.toString()
}

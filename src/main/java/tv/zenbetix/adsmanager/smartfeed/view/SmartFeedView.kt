/*
 * Hosts one OutbrainAdView at a time. load replaces any earlier feed, and the feed fetches only
 * when the scroll observer reports this view shown. The feed field marks the current request; the
 * callbacks and the deferred fetch compare against it by identity, so a released or replaced feed
 * never fills this view.
 */
package tv.zenbetix.adsmanager.smartfeed.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.lang.ref.WeakReference
import unnamed.AdViewListener
import unnamed.ContainerProvider
import unnamed.ContextualAdvert
import unnamed.LifecycleOwner
import unnamed.OutbrainAdView
import unnamed.ScrollContainerObserver
import unnamed.SmartFeedAdvert

/**
 * Shows a page's smart feed: the widget's recommendations, fetched once the view is scrolled
 * into sight, and laid out in rows.
 */
class SmartFeedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), ContainerProvider {
    private var feed: OutbrainAdView? = null

    fun load(advert: ContextualAdvert, scrollObserver: ScrollContainerObserver, lifecycleOwner: LifecycleOwner, listener: AdViewListener?) {
        release()
        // The advert must be a SmartFeedAdvert; any other ContextualAdvert fails this cast.
        val feed = OutbrainAdView(context, lifecycleOwner, (advert as SmartFeedAdvert).widgetId, "row")
        feed.adSlot = advert.adContext
        feed.containerRef = WeakReference(this)
        feed.callback = object : AdViewListener {
            override fun onLoaded(view: View?) {
                // A late answer from a feed that has since been replaced or released is dropped.
                if (this@SmartFeedView.feed !== feed) return
                // The loaded view replaces whatever the container held.
                removeAllViews()
                view?.let { addView(it) }
                listener?.onLoaded(view)
            }

            override fun onFailure(message: String) {
                listener?.onFailure(message)
            }
        }
        this.feed = feed
        scrollObserver.whenShown(this) { if (this.feed === feed) feed.fetchRecommendations() }
    }

    /** Drops the feed shown or still loading. */
    fun release() {
        feed = null
        removeAllViews()
    }

    override fun getContainer(): ViewGroup = this
}

/*
 * Fetches Outbrain recommendations for an ad slot and builds one native LinearLayout from the
 * response, which it passes to the callback. fetchRecommendations starts the request with this
 * view as the listener, and the SDK then calls either the failure or the success method. On
 * success the layouts and picture sizing are first read from an optional theme overlay. Each
 * recommendation then gets a row or big item, filled with text, thumbnail size, disclosure icon
 * and click handlers, and is wrapped for viewability tracking. Clicks go to OutbrainClickListener
 * with the slot's sourceId and kicker.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.outbrain.OBSDK.Entities.OBDisclosure
import com.outbrain.OBSDK.Entities.OBRecommendation
import com.outbrain.OBSDK.Entities.OBRecommendationsResponse
import com.outbrain.OBSDK.FetchRecommendations.OBRequest
import com.outbrain.OBSDK.FetchRecommendations.RecommendationsListener
import com.outbrain.OBSDK.Outbrain
import com.outbrain.OBSDK.Viewability.OBFrameLayout
import com.telsanex.caminteresse.R

import java.util.Locale

class OutbrainAdView(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    val widgetId: String,
    val displaySchema: String
) : AdViewBase(context, lifecycleOwner), RecommendationsListener {

    /**
     * Default layouts and sizing flag, replaced in onOutbrainRecommendationsSuccess when the ads
     * theme overlay defines them.
     */
    var itemRowLayout = R.layout.ads_outbrain_item_row
    var itemBigLayout = R.layout.ads_outbrain_item_big
    var useRecommendationPictureSize = true

    /**
     * Builds the request from the slot's URL and source id when the slot is an AdContext.
     * Otherwise it sends a null URL and source 0.
     */
    override fun fetchRecommendations() {
        val adContext = adSlot as? AdContext

        val url = adContext?.url
        val app = adContext?.sourceId ?: 0
        Outbrain.fetchRecommendations(OBRequest(url, app, widgetId), this@OutbrainAdView)
    }

    /**
     * A null exception, or one with no message, is reported as the text "null" because toString is
     * called on the nullable message.
     */
    override fun onOutbrainRecommendationsFailure(e: Exception?) {
        if (DebugConfig.loggingEnabled) Log.e("AdsManager", "OutbrainAd onOutbrainRecommendationsFailure $e")
        callback?.onFailure(e?.message.toString())
    }

    /**
     * Builds the ad view on a successful response, or reports failure when the hosting activity
     * can no longer show it.
     */
    override fun onOutbrainRecommendationsSuccess(response: OBRecommendationsResponse?) {
        val context = context
        val activity = context as? FragmentActivity
        // Refuses to build views for an activity that is finishing or below STARTED. A context
        // that is not a FragmentActivity skips this check.
        if (activity != null && (activity.isFinishing || !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))) {
            if (DebugConfig.loggingEnabled)
                Log.e("AdsManager", "OutbrainAd onOutbrainRecommendationsSuccess => can not load ad for destroyed activity")
            callback?.onFailure("onOutbrainRecommendationsSuccess => can not load ad for destroyed activity")
            return
        }
        // Screen density scale used to turn thumbnail sizes into pixels, falling back to 1 when
        // resources are unavailable.
        val densityDpi = context.resources?.displayMetrics?.density ?: 1f
        if (response != null) {
            val adsThemeContext: Context?
            val typedValue = TypedValue()
            context.theme?.resolveAttribute(R.attr.adsNativeThemeLayoutOverlay, typedValue, true)
            // A resourceId of 0 means the theme defines no overlay, so the plain context and
            // default layouts are used.
            if (typedValue.resourceId != 0) {
                adsThemeContext = ContextThemeWrapper(context, typedValue.resourceId)
                val layoutValue = TypedValue()
                adsThemeContext.theme.resolveAttribute(R.attr.adsOutbrainItemRowLayout, layoutValue, true)
                if (layoutValue.resourceId != 0) itemRowLayout = layoutValue.resourceId
                // Cleared so that a leftover id from the row lookup cannot be taken for the big
                // layout when the second attribute is missing.
                layoutValue.resourceId = 0
                adsThemeContext.theme.resolveAttribute(R.attr.adsOutbrainItemBigLayout, layoutValue, true)
                if (layoutValue.resourceId != 0) itemBigLayout = layoutValue.resourceId
                // The flag can be a reference to a boolean resource or an inline boolean. Any
                // other value type leaves the current setting unchanged.
                TypedValue().apply {
                    adsThemeContext.theme.resolveAttribute(R.attr.adsOutbrainItemUseRecommandationPictureSize, this, true)
                    when {
                        this.resourceId != 0 -> adsThemeContext.resources?.getBoolean(this.resourceId)?.let { useRecommendationPictureSize = it }
                        type == TypedValue.TYPE_INT_BOOLEAN -> useRecommendationPictureSize = data != 0
                    }
                }
            } else {
                adsThemeContext = null
            }
            // Inflating through the overlay context makes its theme apply to every view built
            // below.
            val layoutInflater = LayoutInflater.from(adsThemeContext ?: context)
            // The container is passed only for layout params; attachToRoot is false, so the view
            // is handed to the callback rather than added here.
            val view = layoutInflater.inflate(R.layout.ads_outbrain_container, containerRef?.get()?.getContainer(), false) as LinearLayout
            val recommendations = response.all!!
            // An empty list still yields the bare container, without a header, through onLoaded.
            if (recommendations.isNotEmpty()) {
                layoutInflater.inflate(R.layout.ads_outbrain_header, view, false).apply {
                    findViewById<View>(R.id.adsHeaderPictureIV)!!.setOnClickListener { onHeaderLogoClicked() }
                    view.addView(this)
                }
                // The schema cycles over the recommendations. For example, "big,row" with five
                // recommendations gives big, row, big, row, big, because the iterator restarts
                // once it runs out.
                val displaySchema = displaySchema.split(",")
                val schema = displaySchema.ifEmpty { listOf("row") }
                var iterator = schema.listIterator()
                for (recommendation in recommendations) {
                    val viewType = if (iterator.hasNext()) iterator.next() else {
                        iterator = schema.listIterator()
                        iterator.next()
                    }
                    // Entries are trimmed and lowercased, so " Big" counts as big. Any value other
                    // than big gets the row layout.
                    val itemView = when (viewType.trim().lowercase(Locale.ROOT)) {
                        "big" -> layoutInflater.inflate(itemBigLayout, view, false)
                        else -> layoutInflater.inflate(itemRowLayout, view, false)
                    }
                    itemView.findViewById<TextView>(R.id.adsRecommendationTitleTV)!!.text = recommendation.getContent()
                    itemView.findViewById<TextView>(R.id.adsRecommendationSourceTV)!!.text = recommendation.getSourceName()
                    recommendation.getThumbnail()?.let { thumb ->
                        val imageView = itemView.findViewById<ImageView>(R.id.adsRecommendationPictureIV)!!
                        // Sizes the picture from the thumbnail's own dimensions. For example, a
                        // 150 by 100 thumbnail at density 2.0 becomes 300 by 200 pixels. The image
                        // view must use ConstraintLayout params or the cast throws.
                        if (useRecommendationPictureSize) {
                            val params = imageView.layoutParams as ConstraintLayout.LayoutParams
                            params.width = (thumb.getWidth() * densityDpi).toInt()
                            params.height = (thumb.getHeight() * densityDpi).toInt()
                            imageView.layoutParams = params
                        }
                        if (thumb.url != null) {
                            if (!AdsSdk.isInitialized) {
                                throw IllegalStateException("AdsSDK must be initialized before accessing the instance.")
                            }
                            // fails when the ads loader has not been set up
                            AdsSdk.adsLoader
                        }
                    }
                    // The disclosure icon is shown and clickable only for paid items that ask for
                    // it. Otherwise it is made INVISIBLE, so it still keeps its space in the
                    // layout.
                    itemView.findViewById<ImageView>(R.id.adsRecommendationDisclosureIV)!!.apply {
                        if (recommendation.isPaid && recommendation.shouldDisplayDisclosureIcon()) {
                            if (!AdsSdk.isInitialized) {
                                throw IllegalStateException("AdsSDK must be initialized before accessing the instance.")
                            }
                            // fails when the ads loader has not been set up
                            AdsSdk.adsLoader
                            setTag(R.id.outbrain_disclosure_tag_id, recommendation.getDisclosure())
                            setOnClickListener { onSponsoredLinkClicked(it) }
                        } else {
                            visibility = View.INVISIBLE
                        }
                    }
                    // The recommendation is stored as a tag so the shared click handler can read
                    // it back from the clicked view.
                    itemView.setTag(R.id.outbrain_recommandation_tag_id, recommendation)
                    itemView.setOnClickListener { onRecommendationClicked(it) }

                    // Each item is wrapped in its own OBFrameLayout and registered with the SDK
                    // before being added to the container.
                    val frameLayout = OBFrameLayout(context)
                    frameLayout.addView(itemView)
                    Outbrain.configureViewabilityPerListingFor(frameLayout, recommendation)

                    view.addView(frameLayout)
                }
            }
            // Items are built before the callback, so receivers get a finished view and then the
            // ready notification.
            callback?.onLoaded(view)
            (callback as? AdReadyCallback)?.notifyReady()
        } else {
            // A null response is reported as a loaded but empty ad rather than as a failure.
            callback?.onLoaded(null)
        }
    }

    /**
     * Header, sponsored link and recommendation clicks all do nothing when no ad slot is set.
     */
    private fun onHeaderLogoClicked() {
        adSlot?.let { slot ->
            val adContext = slot as? AdContext
            OutbrainClickListener(
                tag = adContext?.sourceId,
                kicker = adContext?.kicker
            ).onHeaderLogoClicked(context, null)
        }
    }

    /**
     * The disclosure comes from the tag set when the item was built. A missing or mistyped tag is
     * passed on as null.
     */
    private fun onSponsoredLinkClicked(view: View) {
        adSlot?.let { slot ->
            val adContext = slot as? AdContext
            OutbrainClickListener(
                tag = adContext?.sourceId,
                kicker = adContext?.kicker
            ).onSponsoredLinkClicked(context, null, view.getTag(R.id.outbrain_disclosure_tag_id) as? OBDisclosure)
        }
    }

    /**
     * Passes on the recommendation tagged on the item view. A missing or mistyped tag becomes
     * null.
     */
    private fun onRecommendationClicked(view: View) {
        adSlot?.let { slot ->
            val adContext = slot as? AdContext
            OutbrainClickListener(
                tag = adContext?.sourceId,
                kicker = adContext?.kicker
            ).onRecommendationClicked(context, null, view.getTag(R.id.outbrain_recommandation_tag_id) as? OBRecommendation)
        }
    }

}

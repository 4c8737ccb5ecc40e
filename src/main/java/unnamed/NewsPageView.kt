/*
 * Ties a news detail screen's views to the host lifecycle: construction registers the object as an
 * observer, onCreate sets up the WebView, click handlers and sticky listener, and the resume,
 * pause and destroy callbacks forward to the WebView. The bind methods fill the slideshow and
 * related-article areas. playVideo swaps the picture for a video player fragment, builds preroll
 * options from the ads manager and reports playback to Batch and the tracker. The companion holds
 * the formatters and the helpers that pick a playable video and load a slide image.
 */
package unnamed

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.telsanex.caminteresse.R
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import com.batch.android.Batch
import com.batch.android.BatchEventData
import com.telsanex.youpub.ads.PrerollConfig
import com.telsanex.youpub.ads.PrerollTrackingData
import com.telsanex.youpub.ads.PrerollUserData
import com.telsanex.youpub.player.VideoData
import com.telsanex.youpub.player.VideoPlayerOptions
import java.time.format.DateTimeFormatter
import java.util.Locale
import androidx.lifecycle.LifecycleOwner

/**
 * Responsible of displaying a news and listening to its video/ads events
 */
class NewsPageView(
    val binding: AdvertViews,
    val lifecycleOwner: LifecycleOwner,
    val layoutInflater: LayoutInflater,
    val deeplinkHandler: NewsDeeplinkHandler,
    val brandSetup: BrandSetup,
    val listener: NewsListener,
    val subscriptionListener: SubscriptionListener,
    val newsSettings: NewsSettings,
    val newsConfig: NewsConfig,
    videoPlayerHelper: VideoFragmentObserver,
    val trackingHelper: NewsTracker,
    val adsProvider: AdsModule,
    val accountHelper: AccountHelper,
    val appConfig: DefaultAppConfig,
    val videoSettings: VideoSettings,
): ViewLifecycleListener {
    val context: Context = binding.root.context
    val videoPlayerHelper: VideoPlayerController = videoPlayerHelper
    /**
     * playVideo reads this for the article URL, tracking id and category; while it is null, the
     * preroll carries no URL, no watch events are sent and the tracking id comes from the video
     * itself.
     */
    var newsState: HtmlNewsDetail? = null
    var isResumed = false
    var started = false

    init {
        // Registering at construction makes onCreate and the forwarding callbacks follow the
        // owner's lifecycle; an observer added late is still brought up to the owner's current
        // state.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        binding.newsWebView.apply {
            // Page navigation inside the WebView is handled by NewsWebViewClient, which is given
            // deeplinkHandler.
            webViewClient = NewsWebViewClient(context, deeplinkHandler)
            settings.apply {
                // JavaScript and DOM storage are enabled, and the page is laid out at its wide
                // viewport and then zoomed out to fit, with zoom controls off.
                javaScriptEnabled = true
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                displayZoomControls = false
                builtInZoomControls = false
                defaultTextEncodingName = "UTF-8"
            }
        }
        binding.stickyLayout.setStickyEventListener(StickyEventHandler(this))
        binding.closeBtn.setOnClickListener(PageClickHandler(this, 0))
        binding.playVideoBtn.setOnClickListener(PageClickHandler(this, 1))
        ViewCompat.requireViewById<View>(binding.root, R.id.paywallLoginBtn).setOnClickListener(PageClickHandler(this, 2))
        AnalyticsDebugLog.asObservable(newsSettings.store.changes()).observe(owner, ObserverAdapter(16, DispatchingCallback(this, 4)))
        // Makes links in the text view respond to taps.
        binding.newsTextView.movementMethod = LinkMovementMethod.getInstance()
        // The banner and the smart feed follow whether ads are served.
        @Suppress("UNCHECKED_CAST")
        owner.lifecycleScope.launch(block = CollectFlowLambda(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun bindSlideshow(slide: NewsSlide, news: NewsDetail) {
        // An empty slideshow shows nothing; otherwise the picture is only replaced by the slide
        // image when findVideo finds no playable video.
        if (slide.items.isNotEmpty()) {
            binding.showSlideshowBtn.show()
            binding.showSlideshowBtn.setOnClickListener(ClickHandler(8, this, slide))
            if (findVideo(news) == null) {
                bindSlideImage(binding.newsPictureIV, slide)
            }
        }
    }

    fun playVideo(jsInfo: VideoInfo, data: VideoData) {
        binding.videoContainerFL.show()
        binding.newsPictureIV.gone()
        binding.playVideoBtn.gone()
        val newsConfigImpl = newsConfig as NewsConfigImpl
        // The sticky video needs the feature enabled, ads ready and a user who is not ad-free.
        if (newsConfigImpl.stickyEnabled && (adsProvider as AdsManager).isReady && !adsProvider.isAdFree) {
            binding.stickyLayout.setStickyView(binding.stickableCL)
        }
        val lf = binding.videoContainerFL
        val playerIds = newsConfigImpl.playerIds.value
        val url = newsState?.newsDetail?.news?.url
        val ads = adsProvider as AdsManager
        val adUnit = if (ads.isPrerollEnabled()) "/00000000/app-example-android/autres/videos/player-video-leader" else null
        // Preroll settings exist only when preroll is enabled; they carry the ad-free flag,
        // profile id, whether consent is granted, and the page hit id with the resolved article
        // URL.
        val prerollConfig = if (adUnit != null) {
            val userData = PrerollUserData(
                ads.isAdFree,
                ads.currentProfile()?.profileId,
                (ads.consentReader as ConsentManager).status() == ConsentStatus.GRANTED,
            )
            val trackingData = PrerollTrackingData(ads.pageHitId, "50_60_70_75_80", url?.let { ads.resolveUrl(it) })
            PrerollConfig(adUnit, userData, trackingData)
        } else {
            null
        }
        val options = VideoPlayerOptions(
            playerIds,
            FeatureDefault.DISABLE_BY_DEFAULT,
            FeatureDefault.ENABLE_BY_DEFAULT,
            isHeaderIntegration = true,
            adsConfig = prerollConfig,
        )
        // Uses the article tracking id, or else the provider and id joined by a colon, such as
        // dailymotion:x1, when no article is set.
        val trackingId = newsState?.newsDetail?.news?.trackingId ?: "${jsInfo.providerName}:${jsInfo.id}"
        val helper = videoPlayerHelper as VideoFragmentObserver
        // Without a live fragment manager, the method stops here, after the views were switched
        // but before any player setup or tracking.
        if (helper.fragmentRef?.get() == null) return
        val trackingEvent = VideoOptionsUtils.shouldTrackPlayback(options)
        helper.tag = trackingId ?: data.uniqueId
        // Reuse the player already attached under this tag when it serves the same provider
        val existing = helper.fragmentRef?.get()?.findFragmentByTag("video_fragment${helper.tag}") as? BaseVideoPlayerFragment
        val reused = existing?.takeIf { it.provider == data.provider }?.let { player ->
            player.setParentContainer(lf)
            player.playVideo(data, options)
            Unit
        }
        // When no matching player is found under the tag, the current one is removed and a new
        // fragment is created by class name, native first and then web; only Dailymotion is
        // handled, so other providers get no player but still reach tracking.
        if (reused == null) {
            helper.removeCurrentPlayer()
            when (data.provider) {
                VideoProvider.Dailymotion -> {
                    val fragment = PlayerFragmentFactory.create("com.telsanex.youpub.dm_native_player.VideoPlayerFragment", data, options)
                        ?: PlayerFragmentFactory.create("com.telsanex.youpub.dm_web_player.VideoPlayerFragment", data, options)
                    if (fragment != null) {
                        helper.fragmentRef?.get()?.let { fragmentManager ->
                            helper.handler.value.post(DispatchingRunnable(fragmentManager, fragment, helper, lf, 6))
                        }
                    } else {
                        // If neither player class can be created, an error is logged when ERROR is
                        // loggable, and the method returns without tracking.
                        val level = YoupubLogger.level
                        val message = "unable to create a video player for the provider ${data.provider}. Be sure to add the corresponding dependency"
                        if (YoupubLogger.isLoggable(LogLevel.ERROR)) {
                            Log.e("Youpub", message, null)
                        }
                        return
                    }
                }
            }
        }
        // Tracking needs both shouldTrackPlayback on the options and a loaded article; it sends
        // two Batch events and a tracker event with the title, or an empty string when there is
        // none.
        if (trackingEvent) {
            newsState?.newsDetail?.news
                ?.let {
                    Batch.User.trackEvent("watched_video", jsInfo.title, null as BatchEventData?)
                    Batch.User.trackEvent("watched_video_category", it.category, null as BatchEventData?)
                    trackingHelper.track(TrackingEvent(context, jsInfo.title ?: "", 4))
                }
        }
    }

    /** Lists the articles related to [news] under it; a tap opens one in the article host. */
    fun displayNewsWithContent(related: RelatedNews, news: NewsDetail) {
        val container = binding.relatedNewsLL
        container.removeAllViews()
        // The article being shown is filtered out by apiId so it never links to itself; clearing
        // the container first stops rows from piling up on a repeat call.
        for (item in related.items.filter { it.apiId != news.apiId }) {
            val row = layoutInflater.inflate(R.layout.view_related_news, container, false) as TextView
            row.text = item.title
            row.setOnClickListener {
                (listener as Fragment).findNavController().navigate(R.id.newsDetailFragment, NewsDetailStartArgs(item.apiId, null).toBundle())
            }
            container.addView(row)
        }
        if (container.childCount == 0) container.gone() else container.visible()
    }

    override fun onResume(owner: LifecycleOwner) {
        // Forwarding resume and pause starts and stops the WebView's extra processing, such as
        // JavaScript, along with the screen.
        binding.newsWebView.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        binding.newsWebView.onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        binding.newsWebView.destroy()
    }

    override fun onStart(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}

    companion object {
        @JvmField
        val TIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("HH'h'mm", Locale.FRENCH)
        @JvmField
        val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("d/MM/yyyy", Locale.FRENCH)

        @JvmStatic
        fun findVideo(cg: NewsDetail): Pair<VideoInfo, VideoData>? {
            // Only the first video is considered; an article with no videos yields null.
            val firstVideo = cg.videos.firstOrNull() ?: return null
            val providerName = firstVideo.providerName
            val videoId = firstVideo.id
            // Only Dailymotion videos with a provider and an id are playable
            val videoData = if (!providerName.isNullOrBlank() && !videoId.isNullOrBlank()
                && providerName.lowercase(Locale.ROOT) == "dailymotion") {
                VideoData(videoId, VideoProvider.Dailymotion)
            } else {
                null
            }
            return videoData?.let { firstVideo to it }
        }

        @JvmStatic
        fun bindSlideImage(view: AppCompatImageView, lc: PictureSource) {
            // The ratio must parse as a float or toFloat throws; a ratio of 16 becomes the
            // constraint ratio 16.0.
            lc.ratio?.let { ratioFromString ->
                view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    dimensionRatio = ratioFromString.toFloat().toString()
                }
            }
            val defaultImage = DispatchingCallback(lc, 3)
            view.loadImageAttachment(lc, defaultImage, 2)
            view.show()
        }
    }
}

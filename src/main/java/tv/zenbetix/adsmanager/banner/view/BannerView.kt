/*
 * Hosts one banner ad inside a FrameLayout. load stores a BannerConfig, picks an AdLayer (the
 * configured one, a placeholder layer with a progress bar, or a default one) and puts that layer's
 * content view into a container. It then registers this view as a lifecycle observer, starts the
 * ad's state observation and loads only when the SDK is ready and ads are allowed. render turns
 * each AdViewState into loading, shown or hidden UI. The scroll and layout listeners added at
 * construction, the controller and the config all live until release, which onDestroy also calls.
 */
package tv.zenbetix.adsmanager.banner.view

import android.app.ActionBar
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import java.lang.ref.WeakReference
import unnamed.AdController
import unnamed.AdLayer
import unnamed.AdLoadListener
import unnamed.AdSlot
import unnamed.AdsSdk
import unnamed.AdsState
import unnamed.AdViewState
import unnamed.BannerAdLoadCallback
import unnamed.BannerAd
import unnamed.BannerConfig
import unnamed.BaseAd
import unnamed.ContainerProvider
import unnamed.DebugTextView
import unnamed.DefaultAdLayer
import unnamed.GlobalLayoutListener
import unnamed.HeaderView
import unnamed.LifecycleOwner
import unnamed.LoadFailedState
import unnamed.LoadedState
import unnamed.LoadingLayer
import unnamed.LoadingState
import unnamed.ProgressBarUtils
import unnamed.ScrollListener
import unnamed.ViewLifecycleListener
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.graphics.Rect
import unnamed.log

/**
 * Implements ContainerProvider by handing out itself as the container.
 */
class BannerView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0, 0),
    ViewLifecycleListener, ContainerProvider {

    /**
     * Every derived property below reads this config, so before load and after release they fall
     * back to null alias, no error visibility, WRAP_CONTENT height and no loading indicator.
     */
    private var config: BannerConfig? = null
    /**
     * Holds the ad passed to load; each lifecycle, attach and visibility forward casts it to
     * BaseAd.
     */
    private var controller: AdController? = null
    private var contentView: View? = null
    var adContainer: ViewGroup? = null
    private var adLayer: AdLayer? = null

    private val adAlias: String? get() = config?.alias
    private val adContext: AdSlot? get() = config?.adSlot
    private val headerView: HeaderView? get() = null
    private val keepVisibleOnError: Boolean get() = config?.keepVisibleOnError ?: false
    private val fixHeight: Int? get() = config?.fixHeight
    /**
     * True only while a config is set, so showLoading and hideLoading do nothing before load or
     * after release.
     */
    private val showLoadingIndicator: Boolean get() = config != null
    private val showDebugView: Boolean get() = false
    private val logTag: String get() = "BannerView alias=$adAlias"

    private val scrollListener = ScrollListener(this, 3)
    private val layoutListener = GlobalLayoutListener(this, 6)

    /**
     * Registered once at construction rather than in load, so repeated loads do not add duplicate
     * listeners; release removes them.
     */
    init {
        with(viewTreeObserver) {
            addOnGlobalLayoutListener(layoutListener)
            addOnScrollChangedListener(scrollListener)
        }
    }

    /**
     * Load banner ad
     *
     * @param ad BannerAd AdUnits
     * @param config BannerConfig config
     * @param lifecycleOwner LifecycleOwner lifecycle
     * @param callback LoadCallback
     */
    fun load(ad: BannerAd, config: BannerConfig, lifecycleOwner: LifecycleOwner, callback: AdLoadListener?) {
        log("$logTag load alias=${config.alias}")
        this.config = config

        // Clears views from an earlier load so a second load does not stack a second layer on top.
        removeAllViews()

        // Use the configured layer, else a placeholder layer with a loading indicator, else the default one
        this.adLayer = this.config?.let { currentConfig ->
            currentConfig.adLayer ?: currentConfig.placeholderRes?.let { placeholderRes ->
                LoadingLayer(context).apply {
                    // The placeholder fills the layer and the progress bar is added after it, so
                    // the bar draws centered on top of the image.
                    val drawable = ContextCompat.getDrawable(context, placeholderRes)
                    addView(ImageView(context, null).apply {
                        setImageDrawable(drawable)
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                    // Stored on the layer's progressBar property so the layer keeps the bar it
                    // shows.
                    progressBar = ProgressBar(context, null)
                    ProgressBarUtils.setup(progressBar)
                    addView(progressBar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
                }
            } ?: DefaultAdLayer(context)
        }

        if (showDebugView) {
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                headerView?.let { header -> addView(header) }
                addView(FrameLayout(context).apply {
                    attachAdView(this)
                }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                if (showDebugView) {
                    val debugView: TextView = DebugTextView(context, null, 0)
                    val currentAlias = adAlias
                    val currentAdContext = adContext
                    debugView.text = StringBuilder("Alias --> ").apply {
                        append(currentAlias ?: "undefined")
                        if (currentAdContext != null) {
                            appendLine()
                            append("AdContext --> ")
                            append(currentAdContext)
                        }
                    }.toString()
                    addView(debugView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
            }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        } else {
            // Without the debug wrapper, the BannerView itself is the container for the ad
            // content.
            attachAdView(this)
        }

        // Observing the lifecycle is what makes onDestroy call release; the state collection runs
        // in lifecycleScope, so it is cancelled when that lifecycle is destroyed.
        with(lifecycleOwner) {
            lifecycle.addObserver(this@BannerView)
            lifecycleScope.launch { ad.observeState(this@BannerView) }
        }
        // The controller and observer are set before the SDK checks, so they stay in place even
        // when one of the checks below fails.
        this.controller = ad

        val status = AdsSdk.adsLoader.state
        // Only ENABLED and DISABLED count as ready; any other state is reported as not
        // initialized. The checks run in order and only the first failing one is reported to the
        // callback.
        val sdkReady = status == AdsState.ENABLED || status == AdsState.DISABLED
        when {
            !sdkReady -> callback?.onAdLoadFailed("${ad.logPrefix()} AdsManager is not initialized")
            !AdsSdk.adsLoader.isEnabled() -> callback?.onAdLoadFailed("${ad.logPrefix()} Ads are not enabled")
            AdsSdk.adsLoader.adFree -> callback?.onAdLoadFailed("${ad.logPrefix()} AdsManager working in AdFree mode")
            else -> {
                // A weak reference lets the ad point back at the view without keeping it alive.
                ad.viewReference = WeakReference(this)
                ad.setLoadListener(BannerAdLoadCallback(ad, callback))
                // The listener is replaced first, so the new callback receives the result even
                // when no new load starts. For example, an ad that is loaded and not expired is
                // reused with no new load.
                if (ad.isLoading || (ad.isLoaded && !ad.isExpired())) return
                ad.load()
            }
        }
    }

    fun attachAdView(container: FrameLayout) {
        adContainer = container
        // The view is removed from any old parent first, because Android refuses to add a view
        // that already has a parent. It is then added at full width with the height from
        // resolveFixHeightPx.
        adLayer?.contentView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            container.addView(
                view, ActionBar.LayoutParams(LayoutParams.MATCH_PARENT, resolveFixHeightPx())
            )
        }
    }

    override fun getContainer(): ViewGroup = this

    override fun onResume(owner: LifecycleOwner) {
        // implementation not required
    }

    override fun onPause(owner: LifecycleOwner) {
        // implementation not required
    }

    override fun onStart(owner: LifecycleOwner) {
        // implementation not required
    }

    override fun onStop(owner: LifecycleOwner) {
        // implementation not required
    }

    override fun onCreate(owner: LifecycleOwner) {
        // implementation not required
    }

    override fun onDestroy(owner: LifecycleOwner) {
        log("$logTag onDestroy()")
        release()
    }

    /**
     * release view
     */
    fun release() {
        // Clearing config first makes the derived properties fall back to their defaults. Nulling
        // controller after releasing it means a second call, for example from onDestroy after a
        // manual release, does not release the ad again.
        config = null
        adContainer = null
        contentView = null
        controller?.let { (it as BaseAd).release() }
        controller = null
        // The listeners added in init are removed here.
        viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        log("$logTag release()")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        log("$logTag onAttachedToWindow()")
        // Does nothing before load or after release, because the controller is null then.
        controller?.let { (it as BaseAd).onAttached() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        log("$logTag onDetachedFromWindow()")
        controller?.let { (it as BaseAd).onDetached() }
    }

    private fun showLoading() {
        if (showLoadingIndicator) adLayer?.showLoading()
    }

    private fun hideLoading() {
        if (showLoadingIndicator) adLayer?.hideLoading()
    }

    /**
     * Shows the indicator while loading and the ad once loaded; a failed load hides the banner
     * unless it is kept visible on error.
     */
    fun render(state: AdViewState) {
        // Only LoadedState sets VISIBLE, so a banner hidden by a failed load shows again only
        // after a later successful load. With keepVisibleOnError false, LoadFailedState sets GONE.
        when (state) {
            LoadingState -> showLoading()
            is LoadedState -> {
                hideLoading()
                adLayer?.showAd(state.view)
                visibility = View.VISIBLE
            }
            LoadFailedState -> {
                hideLoading()
                if (!isKeepVisible()) visibility = View.GONE
            }
        }
    }

    fun updateVisibility() {
        // The ad counts as visible only when this view and all its ancestors are shown and some
        // part of it lies on screen.
        controller?.let { (it as BaseAd).onVisibilityChanged(isShown && getGlobalVisibleRect(Rect())) }
    }

    fun isKeepVisible(): Boolean = keepVisibleOnError

    // Fixed height in dp converted to pixels, or WRAP_CONTENT when none is configured
    fun resolveFixHeightPx(): Int {
        // Example: a fixHeight of 50 on a 2.75 density screen gives 137.5, which toInt truncates
        // to 137 pixels.
        val height = fixHeight
        return if (height != null) {
            (context.resources.displayMetrics.density * height).toInt()
        } else {
            FrameLayout.LayoutParams.WRAP_CONTENT
        }
    }
}

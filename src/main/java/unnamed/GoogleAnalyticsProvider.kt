/*
 * Sends Google Analytics event and screen-view hits and works out which campaign the current visit
 * came from. enable opts the app back in, builds the tracker when none exists and registers a
 * listener on the shared app state; disable opts out, removes that listener and later drops the
 * tracker. sendEvent and sendScreenView do nothing while the tracker is null, copy screen details
 * onto it, add custom dimensions from buildProperties and attach campaign parameters from
 * resolveCampaign. resolveCampaign caches its answer in campaign until the 30-minute expiry clears
 * it or a tagged referrer replaces it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.telsanex.caminteresse.R

class GoogleAnalyticsProvider constructor(
    private val context: Context,
    private var tracker: Tracker?
) : AnalyticsProvider(
    arrayOf()
), CampaignResolver {

    /**
     * The same listener instance is added in enable and removed in disable, so it must stay one
     * object for the removal to match.
     */
    private val foregroundListener = AppEventListener(this, 2)

    val trackingEnabled: Boolean = true
    val campaignTracking: Boolean = true
    /**
     * Starts true so the first resolveCampaign call always inspects the referrer; nothing in this
     * class sets it back to true, so later checks happen only when campaign is null.
     */
    private var recheckCampaign: Boolean = true
    var campaign: String? = null
    /**
     * Time in milliseconds of the previous resolveCampaign call, whatever its outcome; zero before
     * the first call.
     */
    private var lastCampaignCheck: Long = 0

    override fun enable() {
        logDebug("enable AnalyticsProvider $this")

        state.enabled = true

        // The opt-out flag belongs to the shared GoogleAnalytics instance, so clearing it lets
        // hits through from every tracker of the app.
        GoogleAnalytics.getInstance(context).setAppOptOut(false)

        // A tracker passed to the constructor is kept; a new one is built only when none exists,
        // so enabling twice does not replace it.
        if(tracker == null) {
            tracker = GoogleAnalytics.getInstance(context)
                .newTracker(context.getString(R.string.WITNESS_GAN_ID)).apply {
                    enableAdvertisingIdCollection(true)
                    enableExceptionReporting(false)
                    setAnonymizeIp(true)
                    enableAutoActivityTracking(false)
                    setUseSecure(true)
                }
        }

        AppContainer.instance.appState.addListener(foregroundListener)
    }

    override fun disable() {
        logDebug("disable AnalyticsProvider $this")

        state.enabled = false

        GoogleAnalytics.getInstance(context).setAppOptOut(true)

        val appState = AppContainer.instance.appState

        appState.removeListener(foregroundListener)

        // Clearing is deferred and guarded by the enabled flag, so if enable runs again before
        // this block executes, the existing tracker is kept rather than set to null.
        CoroutineUtils.launch(CoroutineScopes.scopeOf(appState), cf2.b) {
            if (!state.enabled) {
                tracker = null
            }
        }
    }

    override fun sendEvent(
        eventCategory: String,
        eventAction: String,
        eventLabel: String,
        value: String?,
        pageContext: PageContext?,
        extraProperties: List<AnalyticsProperty>?
    ) {
        // Read once into a local so the null check holds for the rest of the method; the mutable
        // field itself cannot be smart-cast.
        val tracker = tracker

        if (tracker != null) {
            val eventBuilder = HitBuilders.EventBuilder()

            if (!TextUtils.isEmpty(eventCategory)) {
                eventBuilder.setCategory(eventCategory)
            }
            if (!TextUtils.isEmpty(eventAction)) {
                eventBuilder.setAction(eventAction)
            }
            if (!TextUtils.isEmpty(eventLabel)) {
                eventBuilder.setLabel(eventLabel)
            }
            // The value must parse as a whole number: "42" is sent as 42, while "4.2" or "abc"
            // throws NumberFormatException and the event goes out without a value.
            if (value != null) {
                try {
                    eventBuilder.setValue(value.toLong())
                } catch (e: NumberFormatException) {
                    // a non-numeric value is not sent
                }

            }
            // Screen name, title and page are set on the tracker itself, so they carry over to
            // later hits sent through it; without a screen name none of them changes and no
            // campaign is attached.
            if (pageContext != null) {
                val screenName = pageContext.screenName()

                if (screenName != null) {
                    tracker.setScreenName(screenName)
                    tracker.setTitle(pageContext.title ?: "")
                    tracker.setPage(pageContext.pageName() ?: "")

                    val ref = pageContext.contextRef()

                    if( ref != null) {
                        val ctx = ref.get()
                        if (ctx != null) {
                            val campaign = resolveCampaign(ctx)
                            if (campaign != null) {
                                eventBuilder.setCampaignParamsFromUrl(campaign)
                            }
                        }
                    }
                }

            }

            // Taken from the page context's reference regardless of the screen name, so custom
            // dimensions are still built when no screen name is available.
            var activityContext : Context? = null

            pageContext?.contextRef()?.let { ref ->
                ref.get()?.let { ctx ->
                    activityContext = ctx
                }
            }

            // buildProperties gets the referenced context, or null when the page context or its
            // reference yields none.
            val properties = buildProperties(activityContext, extraProperties)

            // Only each entry's value is used: its index picks the custom dimension slot and its
            // value is the text sent there.
            for (entry in properties.entries) {
                eventBuilder.setCustomDimension(entry.value.index, entry.value.value)
            }

            tracker.send(eventBuilder.build())
        }
    }

    /**
     * Unlike sendEvent, nothing at all is sent when the tracker is null or the page context has no
     * screen name.
     */
    override fun sendScreenView(ctx: PageContext, extraProperties: List<AnalyticsProperty>?) {
        val tracker = tracker

        if(tracker != null) {
            val name = ctx.screenName()

            if( name != null) {
                tracker.setScreenName(name)
                tracker.setTitle(ctx.title ?: "")
                tracker.setPage(ctx.pageName() ?: "")

                val builder = HitBuilders.ScreenViewBuilder()

                val activityCtx = ctx.contextRef()?.get()

                val properties = buildProperties(activityCtx, extraProperties)

                for (entry in properties.entries) {
                    builder.setCustomDimension(entry.value.index, entry.value.value)
                }

                // The reference is read again here, so a context cleared after the dimensions were
                // built simply means no campaign parameters.
                val activity = ctx.contextRef()?.get()

                if( activity != null) {
                    resolveCampaign(activity)?.let { campaign ->
                        builder.setCampaignParamsFromUrl(campaign)
                    }
                }

                tracker.send(builder.build())
            }
        }
    }

    /**
     * Works out the campaign query for the context's referrer and stores it in campaign, so later
     * hits reuse it without reading the referrer again.
     */
    fun resolveCampaign(context: Context) : String? {
        var result : String? = null

        // Check each campaign 30 minutes
        val now = System.currentTimeMillis()
        // 1800000 ms is 30 minutes. Because lastCampaignCheck is updated on every call, the cache
        // is dropped only after 30 minutes with no call at all: calls at 0, 20 and 40 minutes keep
        // it, while a call 31 minutes after the previous one clears it.
        if (now - lastCampaignCheck > 1800000L) {
            campaign = null
        }
        lastCampaignCheck = now

        // Check if in memory campaign is already known
        if (campaign == null || recheckCampaign) {

            // Mark now as not recheckable
            recheckCampaign = false

            // If its for unknown reason not an activity
            // mark as not to check anymore
            if (context !is Activity) {

                // A non-Activity context has no referrer to read, so the fallback is cached and
                // returned.
                result = CampaignDefaults.FALLBACK
                campaign = result
                recheckCampaign = false

                debug("context is not an activity")

                return result
            }

            // Reading the referrer of the activity
            val referrer = ReferrerReader.read(context)

            // With no referrer, an already cached campaign is kept and returned; otherwise the
            // fallback is cached first.
            if (referrer == null) {

                if( campaign == null) {
                    campaign = CampaignDefaults.FALLBACK
                    debug("referrer null, first check")
                } else {
                    debug("referrer not null, campaign knowed")
                }

                return campaign
            } else {
                var source: String?

                val scheme = referrer.scheme
                if ("android-app" == scheme) {
                    source = referrer.authority
                    // A null source leaves campaign as it was.
                    if ("com.google.appcrawler" == source) {
                        // the Google app crawler is not a campaign
                        source = null
                    } else if ("com.google.android.googlequicksearchbox" == source) {
                        // native google search
                        source = String.format("?%s=%s&%s=%s", "utm_medium", "organic", "utm_source", "google_app")
                    } else if (context.packageName == source) {
                        // the referrer is the app itself
                        source = CampaignDefaults.FALLBACK
                    } else {
                        source = String.format("?%s=%s&%s=%s", "utm_medium", "referral", "utm_source", source)
                    }
                } else if (scheme != null && scheme.startsWith("http", ignoreCase = true)) {

                    val host = referrer.host

                    if (host != null) {
                        if (host.startsWith("www.google.")) {
                            source = String.format("?%s=%s&%s=%s", "utm_medium", "organic", "utm_source", "google")
                        } else {
                            source = String.format("?%s=%s&%s=%s", "utm_medium", "referral", "utm_source", host)
                        }
                    } else {
                        source = null
                    }
                } else {
                    // Any other referrer is read for its own utm parameters; when source or medium
                    // is missing, the whole referrer text is used as the source instead.
                    val ifNotFound: () -> String? = { referrer.toString() }

                    val utmSource = referrer.getQueryParameter("utm_source")
                    val utmMedium = referrer.getQueryParameter("utm_medium")
                    val utmCampaign = referrer.getQueryParameter("utm_campaign")

                    if (!TextUtils.isEmpty(utmSource) && !TextUtils.isEmpty(utmMedium)) {
                        source = String.format(
                            "?%s=%s&%s=%s",
                            "utm_medium",
                            utmMedium,
                            "utm_source",
                            utmSource
                        )

                        // e.g. utm_source=mail, utm_medium=email, utm_campaign=spring yields
                        // ?utm_medium=email&utm_source=mail&utm_campaign=spring; an empty or
                        // absent campaign adds nothing.
                        if (utmCampaign != null && utmCampaign.isNotEmpty()) {
                            source += "&utm_campaign=$utmCampaign"
                        }
                    } else {
                        source = ifNotFound()
                    }
                }

                if (source != null) {
                    if (campaign == null) {

                        campaign = source

                        debug("referrer not null, first check referrer (referrer:" + referrer)

                        return source
                    } else {

                        // Once a campaign is cached, only a referrer that itself carries
                        // utm_source and utm_medium may replace it; plain app or web referrers
                        // leave it unchanged.
                        val utmSource = referrer.getQueryParameter("utm_source")
                        val utmMedium = referrer.getQueryParameter("utm_medium")

                        if (!utmSource.isNullOrEmpty() && !utmMedium.isNullOrEmpty()) {
                            if (campaign != source) {
                                campaign = source

                                debug("referrer not null, current campaign overrided")

                            } else {
                                debug("referrer not null, current campaign keeped (because is same)")
                            }
                        } else {
                            debug("referrer not null, current campaign keeped referrer:" + referrer)
                        }
                    }
                }
            }
        } else {
            debug("knowed campaign, no recheck")
            // Reached after the first call while the cache has not expired, so the stored value is
            // returned without reading the referrer.
            result = campaign
        }

        return result
    }

    override fun toString() = "Google Analytics"
}

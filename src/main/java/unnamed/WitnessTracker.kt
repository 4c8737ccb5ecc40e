/*
 * Sets up the shared AnalyticsManager state when constructed, then forwards tracking calls to
 * Batch, AppsFlyer and Firebase Analytics. The init block stores the config and resolves the lazy
 * provider lists into lifecycleRelay and profileRelay. It then subscribes the four
 * AnalyticsManager subjects so that each emission is combined with the latest relay value and
 * handed to ListenerUtils. Screen views and dispatched containers either feed those subjects or
 * call an SDK directly. Account and page methods write into AnalyticsManager.eventProperties,
 * keyed by number. All of this state lives in AnalyticsManager, so a new instance overwrites what
 * an earlier one set.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.accessibility.AccessibilityManager
import androidx.core.content.ContextCompat
import com.appsflyer.AppsFlyerLib
import com.batch.android.Batch
import com.batch.android.BatchEventData
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Witness related subscribers implementation
 */
class WitnessTracker(context: Context, witnessConfig: WitnessConfig, pushHelper: PushHelper, trackerConfig: TrackerConfig) : AnalyticsTracker {

    init {
        // Initialize

        with(AnalyticsManager) {
            // Assigned first because the accessibility, location and cheap-device checks below all
            // read application.
            application = witnessConfig.application
            initialized = witnessConfig.initialized

            // Dispose previous subscriptions
            logEvents.clear()

            // Simple relay updates

            val analyticsProviders = witnessConfig.lazyAnalyticsProviders.map { it.value }
            // Providers are initialized before being pushed into the relay, so anything combining
            // with lifecycleRelay receives them after initProviders has run.
            initProviders(analyticsProviders)
            lifecycleRelay.accept(analyticsProviders)

            // Tracking providers go to profileRelay, which the event and session streams below
            // combine with, while the notification and track streams use lifecycleRelay.
            val trackingProviders = witnessConfig.lazyTrackingProviders.map { it.value }
            initProviders(trackingProviders)
            profileRelay.accept(trackingProviders)

            // Event streams combined with the latest providers

            logEvents.add(
                eventSubject
                    .withLatestFrom(profileRelay, Identity1())
                    .subscribeOn(wu8.a)
                    .observeOn(wu8.a)
                    .subscribe({ ListenerUtils.onEvent(it) }, { it.sendError() })
            )
            // withLatestFrom drops any subject emission that arrives before it has seen a value
            // from the relay, so events depend on the relay having emitted to this subscription.
            logEvents.add(
                notificationSubject
                    .withLatestFrom(lifecycleRelay, Identity1())
                    .subscribeOn(wu8.a)
                    .observeOn(wu8.a)
                    .subscribe({ ListenerUtils.onNotification(it) }, { it.sendError() })
            )
            logEvents.add(
                sessionSubject
                    .withLatestFrom(profileRelay, Identity1())
                    .subscribeOn(wu8.a)
                    .observeOn(wu8.a)
                    .subscribe({ ListenerUtils.onSession(it) }, { it.sendError() })
            )
            logEvents.add(
                trackSubject
                    .withLatestFrom(lifecycleRelay, Identity1())
                    .subscribeOn(wu8.a)
                    .observeOn(wu8.a)
                    .subscribe({ ListenerUtils.onTrack(it) }, { it.sendError() })
            )

            // Load static properties

            val manager = application.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            // True only when the service exists and both accessibility and touch exploration are
            // on, so a null manager gives "false".
            val accessibilityEnabled = manager != null && manager.isEnabled && manager.isTouchExplorationEnabled
            addProperties(EventProperty(40, "accessibility_enabled", accessibilityEnabled.toString()))

            // Reports only whether coarse location permission is granted, not whether location
            // services are switched on.
            val locationEnabled = ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            addProperties(EventProperty(41, "location_enabled", locationEnabled.toString()))

            addProperties(EventProperty(43, "cheap_device", isCheapDevice(application).toString()))

            listener = witnessConfig.listener

            // The earlier consent job is cancelled first so two listen() runs started here do not
            // overlap. With a null listener, the old job is cancelled and no new one starts.
            consentJob?.cancel()
            listener?.let { currentListener ->
                consentJob = CoroutineScope(aq7.i.f).launch { currentListener.listen() }
            }

            // Push notifications
            setPushEnabled(pushHelper.isEnabled(context))
        }
    }

    /**
     * Update user attributes
     */
    override fun setUserAttributes(userAttribute: UserAttributeContainer) {
        // Only a non-null attribute is applied, and only a BooleanAttribute is written. Other
        // attribute types are skipped, but save() still runs.
        userAttribute.attribute?.let {
            with(Batch.User.editor()) {
                listOf(it).forEach {
                    when (it) {
                        is BooleanAttribute -> setAttribute(it.key, it.value)
                    }
                }

                save()
            }
        }
    }

    /**
     * Update current page hit id
     */
    override fun trackPage(pageHitId: String) {
        // Replaces any earlier page hit id stored under the same key, so only the latest id is
        // kept.
        AnalyticsManager.eventProperties.put(29, EventProperty(29, "pageHitId", pageHitId))
    }

    /**
     * Track open contact page
     */
    override fun openContactPage(context: Context) {
        // Like the terms, privacy and CMP methods, this routes through trackScreenView with a
        // fixed page name, so it always takes the pageData branch.
        trackScreenView(PageContainer(PageData("contact", context = context)))
    }

    /**
     * Open cgu page
     */
    override fun openTermsPage(context: Context) {
        trackScreenView(PageContainer(PageData("cgu", context = context)))
    }

    /**
     * Open confidentiality page
     */
    override fun openPrivacyPage(context: Context) {
        trackScreenView(PageContainer(PageData("privacy", context = context)))
    }

    /**
     * Open cmp page
     */
    override fun openCmpPage(context: Context) {
        trackScreenView(PageContainer(PageData("cmp", context = context)))
    }

    /**
     * Track account related events
     */
    override fun setAccountConnected(webId: String?, identifier: String?, firstName: String?, connected: Boolean) {
        // connected and webId are written on every call, and a null webId is stored as an empty
        // string.
        with(AnalyticsManager.eventProperties) {
            put(11, EventProperty(11, "connected", connected.toString()))
            put(25, EventProperty(25, "webId", webId ?: ""))

            if (connected) {
                with(Batch.User.editor()) {
                    setIdentifier(identifier).setAttribute("has_account", true)

                    // Add user first name
                    if (TextUtils.isEmpty(firstName))
                        // TextUtils.isEmpty is true for null as well as "", so both remove the
                        // attribute and the else branch only sees a non-empty name.
                        removeAttribute("user_firstname")
                    else
                        setAttribute("user_firstname", firstName!!)

                    // Save changes
                    save()
                }
            } else {
                with(Batch.User.editor()) {
                    // Disconnecting clears the identifier, sets has_account to false and drops the
                    // first name in one saved edit.
                    setIdentifier(null).setAttribute("has_account", false).removeAttribute("user_firstname").save()
                }
            }
        }
    }

    /**
     * Track screen view
     */
    override fun trackScreenView(pageContainer: PageContainer) {
        val pageData = pageContainer.pageData

        if (pageData != null) {
            // When no page context was supplied, one is built from the page name and the page info
            // of pageData.context. For example, openContactPage yields a PageContextImpl named
            // "contact".
            val pageContext = pageData.pageContext ?: PageContextImpl(pageData.name, pageData.context?.toPageInfo())

            AppStateParams.instance().setParam("last_screen_view", pageContext.pageName() ?: "unknown")

            // Routed through notificationSubject, so it reaches ListenerUtils.onNotification
            // combined with lifecycleRelay's latest value.
            AnalyticsManager.notificationSubject.onNext(ScreenViewCoroutine(pageContext, null))

            // Returning here means a container holding both pageData and objectHolder is reported
            // only through the subject, never to Firebase directly.
            return
        }

        // With neither pageData nor objectHolder, the call does nothing.
        pageContainer.objectHolder?.let {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(it.secondary)

            val params = it.primary
            val bundle = Bundle()
            // Each key goes through limit(40) and each value through limit(100). A value that is
            // missing or not a String reads as null from getString and is sent as an empty string.
            params.keySet().forEach {
                val key = it.limit(40)
                val value = params.getString(it) ?: ""
                bundle.putString(key, value.limit(100))
            }

            firebaseAnalytics.logEvent("screen_view", bundle)
        }
    }

    /**
     * Dispatch the contained events to their respective SDKs.
     */
    override fun dispatchEventContainer(eventContainer: AnalyticsRequest) {
        // Goes through track, so the action is also stored as last_user_action.
        eventContainer.ampEvent?.let { track(it.erroringService, it.item, it.value, it.requestMethod) }

        eventContainer.batchEvent?.let {
            // Events of type 0 are always sent under the library event name
            val eventName = when (it.type) {
                // Example: a batch event with type 0 and customAction "buy" is sent as
                // "SCSLibrary", while any other type uses its customAction.
                0 -> "SCSLibrary"
                else -> it.customAction
            }
            Timber.tag("TAG-Witness").d("%s, %s, %s", eventName, it.primary, it.extras)

            trackBatchEvent(eventName, it.primary, it.extras)
        }

        eventContainer.appsFlyerEvent?.let {
            Timber.tag("TAG-Witness").d("%s, %s", it.erroringService, it.value)

            // The event is sent only when id is non-null, and id serves as the context argument
            // for logEvent.
            it.id?.let { context -> AppsFlyerLib.getInstance().logEvent(context, it.erroringService, it.value) }
        }

        eventContainer.firebaseEvent?.let {
            // it.event is the context given to FirebaseAnalytics.getInstance, and the name and
            // parameters pass the same limits as in trackScreenView.
            val firebaseAnalytics = FirebaseAnalytics.getInstance(it.event)

            val sanitizedEventName = it.item.limit(40)
            val params = it.objectHolder
            val bundle = Bundle()
            params.keySet().forEach {
                val key = it.limit(40)
                val value = params.getString(it) ?: ""
                bundle.putString(key, value.limit(100))
            }

            firebaseAnalytics.logEvent(sanitizedEventName, bundle)
        }
    }

    /**
     * Track custom event with batch sdk.
     *
     * @param eventName custom action name of batch event
     * @param label label of custom event
     * @param params params of custom event.
     */
    fun trackBatchEvent(eventName: String, label: String?, params: BatchEventData?) {
        // label and params may be null and are passed to Batch unchanged.
        Batch.User.trackEvent(eventName, label, params)
    }

    /**
     * Track event and remember it as the last user action
     */
    override fun track(eventCategory: String, eventAction: String, eventLabel: String, eventValue: String?) {
        // Put last user action value
        UserActionStore.put("last_user_action", eventAction)

        // Send event
        AnalyticsManager.trackEvent(eventCategory, eventAction, eventLabel, eventValue)
    }
}

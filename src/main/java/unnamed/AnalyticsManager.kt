/*
 * Keeps the app-wide analytics state in one singleton: a map of custom properties keyed by index,
 * the set of consents being followed, and the subjects and relays that events pass through.
 * Setters such as addProperties and setPushEnabled fill eventProperties. buildProperties copies
 * that map and lays per-context values and then caller defaults on top, so the later layer wins
 * for a shared index. initProviders enables providers that need no consent and passes every
 * required consent to onConsentChanged, which starts one collector coroutine per newly seen
 * consent. application must be assigned before setPushEnabled runs or before buildProperties is
 * called without a context.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.Job

object AnalyticsManager {
    
    lateinit var application: Application
    var sdkInstance: LogScope? = null
    var initialized = false
    /**
     * This set keeps insertion order and holds each consent once, so a consent seen twice is only
     * followed once. onConsentChanged relies on add returning false for a repeat.
     */
    val consentSubjects = linkedSetOf<ConsentSubject>()
    val eventSubject: Subject = Subject()
    val sessionSubject: Subject = Subject()
    val notificationSubject: Subject = Subject()
    val trackSubject: Subject = Subject()
    var consentListener: ConsentReader? = null
    val logEvents: OnceGuard = OnceGuard(0)
    val profileRelay: Relay = Relay()
    val lifecycleRelay: Relay = Relay()
    /**
     * Global custom properties keyed by their index; a new event with the same index replaces the
     * old one.
     */
    val eventProperties = linkedMapOf<Int, AnalyticsEvent>()
    var listener: ConsentListener? = null
    var consentJob: Job? = null

    /**
     * Providers that wait on no consent start at once; the consents the others wait on are
     * followed from then on.
     */
    fun initProviders(providers: List<AnalyticsProvider>) {
        providers.filter { it.requiredConsents.isEmpty() }.forEach { it.enable() }
        // The consents of every provider are sent, duplicates included; onConsentChanged drops the
        // repeats.
        onConsentChanged(ArrayList(providers.flatMap { it.requiredConsents.asList() }))
    }

    fun isCheapDevice(context: Context): Boolean =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice

    fun logProviderState(provider: AnalyticsProvider, pageContext: PageContext?, properties: List<AnalyticsEvent>?) {
        provider.let { 
            // provider must be a GoogleAnalyticsProvider, as the cast throws otherwise. Properties
            // are logged only when trackingEnabled is set, and the campaign properties are only
            // passed on when campaignTracking is set.
            if ((it as GoogleAnalyticsProvider).trackingEnabled) {
                val context = pageContext?.contextRef()?.get() as Context?
                val props = buildProperties(context, if ((provider as GoogleAnalyticsProvider).campaignTracking) properties else null)
                logInfo("$provider: custom props -> ${props.entries.fold(StringBuilder(), { acc, entry -> 
                        acc.append("[index:${entry.value.index} | key:${entry.value.key}] => ${entry.value.value}, ")
                    })}")
            }
        }
        provider.let { 
            // The campaign is resolved only while the page's context can still be read, but the
            // current campaign value is logged either way.
            if (it is CampaignResolver) {
                (pageContext?.contextRef()?.get() as Context?)?.let { 
                    (provider as GoogleAnalyticsProvider).resolveCampaign(it)
                }
                logInfo("$provider: campaign referrer -> ${(provider as GoogleAnalyticsProvider).let { 
                            it.campaign
                        }}")
            }
        }
    }
    
    fun addProperties(vararg events: AnalyticsEvent) {
        // Events are stored in argument order, so if two share an index the last one wins.
        events.onEach { 
            eventProperties[it.index] = it
        }
    }
    
    fun buildProperties(context: Context?, defaultProperties: List<AnalyticsEvent>?): LinkedHashMap<Int, AnalyticsEvent> {
        val props = linkedMapOf<Int, AnalyticsEvent>()
        // The layers go global properties, then the three context values, then defaultProperties,
        // each overwriting the same index; e.g. a global entry at index 42 is replaced by the
        // current orientation.
        props.putAll(eventProperties)
        val currentContext = context ?: application
        val nightMode = currentContext.resources?.configuration?.let { 
            it.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)
        }
        // A missing configuration and an undefined night bit both give "undefined".
        val appearance = if (nightMode == Configuration.UI_MODE_NIGHT_YES) "dark" else if (nightMode == Configuration.UI_MODE_NIGHT_NO) "light" else "undefined"
        val orientation = if (CommonExtensions.isPortrait(currentContext)) 1 else 2
        val smallestScreenWidthDp = currentContext.resources.configuration.smallestScreenWidthDp
        // small screens of kind 1 and tablets are reported first, other device kinds are mapped one by one
        val deviceType = if (CommonExtensions.deviceKind(currentContext) == 1 && smallestScreenWidthDp < 600) {
            1
        } else if (CommonExtensions.isTablet(currentContext)) {
            2
        } else {
            // Unlisted kinds become 9. This includes kind 1 with a smallest width of 600 dp or
            // more on a device that isTablet rejects; e.g. kind 1 at 720 dp gives 9.
            when (CommonExtensions.deviceKind(currentContext)) {
                4 -> 3
                2 -> 4
                5 -> 5
                6 -> 6
                3 -> 7
                7 -> 8
                else -> 9
            }
        }
        val contextCommons = listOf(
            AnalyticsEvent(44, "appearance", appearance),
            AnalyticsEvent(42, "orientation", EnumLabels.orientation(orientation)),
            AnalyticsEvent(46, "device_type", EnumLabels.deviceType(deviceType))
        )
        contextCommons.onEach { 
            props[it.index] = it
        }
        defaultProperties?.onEach { 
            props[it.index] = it
        }
        return props
    }
    
    fun trackEvent(eventCategory: String, eventAction: String, eventLabel: String, eventValue: String?) {
        // The last two EventHit fields are always null for hits made here.
        trackSubject.onNext(EventHit(eventCategory, eventAction, eventLabel, eventValue, null, null))
    }
    
    fun logDebug(message: String) {
    }
    
    fun logInfo(message: String) {
    }
    
    fun logError(message: String, throwable: Throwable) {
        Log.e("TAG-Witness", message, throwable)
    }
    
    fun setPushEnabled(enabled: Boolean) {
        // The flag is stored as "true" or "false" and appears in every later buildProperties
        // result, next to the channel state at index 45.
        eventProperties[8] = AnalyticsEvent(8, "push_enabled", enabled.toString())
        val notificationManager = NotificationManagerCompat.from(application)
        val channelState = ActivityUtil.channelNotificationState(notificationManager, application)
        eventProperties[45] = AnalyticsEvent(45, "push_channel_notif_state", NotificationStates.nameOf(channelState))
    }
    
    /**
     * Only ConsentSubject elements are taken. A subject is recorded even when consentListener is
     * null, so a listener set later never gets a collector for that subject.
     */
    fun onConsentChanged(consentIds: ArrayList<*>) {
        consentIds.forEach {
            it.let { 
                if (it is ConsentSubject) {
                    if (consentSubjects.add(it)) {
                        consentListener?.let { listener ->
                            CommonExtensions.launch(CoroutineScopes.create(AppContainer.instance.dispatcher), null, null, ConsentCollector(listener, it, null), 3)
                        }
                    }
                }
            }
        }
    }

    /** The settings' push switch turns push and its tracking on or off together. */
    fun setTrackingEnabled(enabled: Boolean) = setPushEnabled(enabled)
}

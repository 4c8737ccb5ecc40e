/*
 * Bundles several unrelated helpers behind five untyped slots, first to fifth, whose meaning is
 * set by the constructor used. The helpers are a network-type monitor, a navigation deep-link
 * builder, a cached DRM session manager source, a Kotlin reflection resolver context, an
 * authorization-service configuration with a JSON round trip, and builders for Crashlytics
 * execution, exception and frame records. Each method casts the slots to the types its own setup
 * stored, so calling it on an instance set up another way fails with a cast or null error. Some
 * methods write results back into slots, such as the network type or the cached DRM manager into
 * third.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Path
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager
import androidx.core.app.TaskStackBuilder as IntentStack
import androidx.navigation.NavDestination as DestinationNames
import androidx.navigation.NavGraph as NavigationGraph
import androidx.navigation.internal.NavContext
import com.google.android.exoplayer2.C as DrmConstants
import com.google.android.exoplayer2.MediaItem as MediaEntry
import com.google.android.exoplayer2.MediaItem.DrmConfiguration as DrmConfig
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager as DrmManager
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback as LicenseRequestCallback
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy as LoadErrorPolicy
import com.google.android.exoplayer2.util.Util as PlatformUtil
import com.google.common.primitives.Ints as ArrayUtils
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.ApplicationExitInfo as ExitInfo
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.Execution as ExecutionData
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.Execution.Exception as ExceptionInfo
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.Execution.Signal as SignalInfo
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame as FrameData
import com.pubmatic.sdk.common.log.POBLog
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents as ResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver as TypeVariableResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeResolver as LazyTypeResolver
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import net.openid.appauth.AuthorizationServiceDiscovery as DiscoveryDocument
import net.openid.appauth.AuthorizationServiceDiscovery.MissingArgumentException
import org.json.JSONException
import org.json.JSONObject
import java.util.Arrays
import java.util.concurrent.Executors
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class NetworkHelper {
    /**
     * Slot one holds the deep-link destination list, the DRM lock object, the resolver components
     * or the authorization endpoint. For the record builders it holds threads, frames or pc.
     */
    @JvmField
    var first: Any? = null

    /**
     * Slot two holds the context for the monitor and deep-link builder, the last DRM
     * configuration, the type parameter resolver or the token endpoint. For the record builders it
     * holds the exception, type or symbol.
     */
    @JvmField
    var second: Any? = null

    /**
     * Slot three holds the current network type, the deep-link intent, the cached DRM manager, the
     * lazy qualifier delegate, the end-session endpoint or the value withLock installs. For the
     * record builders it holds app exit info, reason or file.
     */
    @JvmField
    var third: Any? = null

    /**
     * Slot four holds the connectivity manager, the navigation graph, an optional HTTP data source
     * factory, the same lazy delegate as third, the registration endpoint or withLock's lock. For
     * the record builders it holds signal, causedBy or offset.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Slot five holds the API 31+ telephony callback, the DRM user agent, the Java type resolver
     * or the discovery document. For the record builders it holds binaries, overflowCount or
     * importance.
     */
    @JvmField
    var fifth: Any? = null

    /**
     * Type 6 gives first a fresh object that getDrmSessionManager synchronizes on. Type 7 fills
     * the first three slots with new Path objects and fourth with PathDefaults. Any other type
     * leaves every slot null.
     */
    constructor(type: Int) {
        when (type) {
            6 -> first = Any()
            7 -> {
                first = Path()
                second = Path()
                third = Path()
                fourth = PathDefaults
            }
        }
    }

    /**
     * Collects the names of every missing required field before failing, so one message lists them
     * all. For example, with fourth and fifth both null it reads "Missing required properties:
     * signal binaries". Threads, exception and app exit info are optional and are set only when
     * their slots hold a value.
     */
    fun buildExecution(): ExecutionData {
        var missing = if ((fourth as SignalInfo?) == null) " signal" else ""
        if ((fifth as List<*>?) == null) {
            missing = missing + " binaries"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        val builder = ExecutionData.builder().setSignal(fourth as SignalInfo).setBinaries(fifth as List<ExecutionData.BinaryImage>)
        (first as List<ExecutionData.Thread>?)?.let { builder.setThreads(it) }
        (second as ExceptionInfo?)?.let { builder.setException(it) }
        (third as ExitInfo?)?.let { builder.setAppExitInfo(it) }
        return builder.build()
    }

    /**
     * Follows the same check-then-build pattern: type (second), frames (first) and overflowCount
     * (fifth) are required and are reported together. Reason (third) and a nested causing
     * exception (fourth) are copied only when set.
     */
    fun buildException(): ExceptionInfo {
        var missing = if ((second as String?) == null) " type" else ""
        if ((first as List<*>?) == null) {
            missing = missing + " frames"
        }
        if ((fifth as Int?) == null) {
            missing = missing + " overflowCount"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        val builder = ExceptionInfo.builder().setType(second as String).setFrames(first as List<FrameData>).setOverflowCount(fifth as Int)
        (third as String?)?.let { builder.setReason(it) }
        (fourth as ExceptionInfo?)?.let { builder.setCausedBy(it) }
        return builder.build()
    }

    /**
     * Requires pc (first), symbol (second), offset (fourth) and importance (fifth), while file
     * (third) is optional. A frame missing both pc and importance fails with "Missing required
     * properties: pc importance".
     */
    fun buildFrame(): FrameData {
        var missing = if ((first as Long?) == null) " pc" else ""
        if ((second as String?) == null) {
            missing = missing + " symbol"
        }
        if ((fourth as Long?) == null) {
            missing = missing + " offset"
        }
        if ((fifth as Int?) == null) {
            missing = missing + " importance"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        val builder = FrameData.builder().setPc(first as Long).setSymbol(second as String).setOffset(fourth as Long).setImportance(fifth as Int)
        (third as String?)?.let { builder.setFile(it) }
        return builder.build()
    }

    /**
     * Builds a new session manager from one DRM configuration. getDrmSessionManager calls it only
     * when the configuration differs from the cached one.
     */
    fun createDrmSessionManager(drmConfig: DrmConfig): DefaultDrmSessionManager {
        // A factory already placed in fourth is used as is. Otherwise a fresh factory is created
        // with fifth as its user agent.
        var dataSourceFactory = fourth as DefaultHttpDataSource.Factory?
        if (dataSourceFactory == null) {
            dataSourceFactory = DefaultHttpDataSource.Factory()
            dataSourceFactory.setUserAgent(fifth as String?)
        }
        val licenseUri = drmConfig.licenseUri
        val callback = LicenseRequestCallback(
            licenseUri?.toString(),
            drmConfig.forceDefaultLicenseUri,
            dataSourceFactory
        )
        // Copies every request header of the configuration onto the license callback, so each
        // license request carries them.
        for (entry in drmConfig.requestHeaders.entries) {
            val key = entry.key as String
            val value = entry.value as String
            callback.setKeyRequestProperty(key, value)
        }
        val keyRequestParameters = HashMap<Any?, Any?>()
        val defaultScheme = DrmConstants.WIDEVINE_UUID
        val loadErrorPolicy = LoadErrorPolicy()
        // The scheme is required, so a configuration without one throws here.
        val scheme = drmConfig.scheme!!
        val mediaDrmProvider = FrameworkMediaDrm.DEFAULT_PROVIDER
        val multiSession = drmConfig.multiSession
        val playClearContentWithoutKey = drmConfig.playClearContentWithoutKey
        val sessionTrackTypes = ArrayUtils.toArray(drmConfig.forcedSessionTrackTypes)
        // Only 1 and 2 are accepted as forced session track types. Any other value fails the
        // argument check before the manager is built.
        for (trackType in sessionTrackTypes) {
            Checks.checkArgument(trackType == 2 || trackType == 1)
        }
        // The session keep-alive is 300000 ms, which is five minutes. The track type array is
        // cloned so the builder gets its own copy.
        val manager = DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(scheme, mediaDrmProvider)
            .setKeyRequestParameters(keyRequestParameters as Map<String, String>).setMultiSession(multiSession)
            .setUseDrmSessionsForClearContent(*sessionTrackTypes.clone()).setPlayClearSamplesWithoutKeys(playClearContentWithoutKey)
            .setLoadErrorHandlingPolicy(loadErrorPolicy).setSessionKeepaliveMs(300000L).build(callback)
        // The key set id is copied so the manager does not share the configuration's array. With
        // no key set id, null is passed.
        val keySetId = drmConfig.keySetId
        val keySetIdCopy = if (keySetId != null) Arrays.copyOf(keySetId, keySetId.size) else null
        manager.setMode(0, keySetIdCopy)
        return manager
    }

    /**
     * Requires a graph in fourth and at least one destination in first. It then resolves every
     * destination in order and writes the resulting deep-link ids and arguments into the intent
     * held in third.
     */
    fun createTaskStackBuilder(): IntentStack {
        if ((fourth as NavigationGraph?) == null) {
            throw IllegalStateException("You must call setGraph() before constructing the deep link")
        }
        if ((first as List<*>).isEmpty()) {
            throw IllegalStateException("You must call setDestination() or addDestination() before constructing the deep link")
        }
        val deepLinkIds = ArrayList<Int>()
        val deepLinkArgs = ArrayList<Parcelable?>()
        // previous carries the last resolved destination, so each destination's ids are built
        // relative to the one before it.
        var previous: NavigationDestination? = null
        for (item in first as List<*>) {
            val destination = item as DeepLinkDestination
            val destinationId = destination.destinationId
            // An id that is absent from the graph stops the whole build with an exception naming
            // the destination and the graph.
            val found = findDestination(destinationId)
                ?: throw IllegalArgumentException(
                    "Navigation destination " + DestinationNames.getDisplayName(NavContext(second as Context), destinationId) +
                        " cannot be found in the navigation graph " + (fourth as NavigationGraph)
                )
            // Each id is paired with the arguments of the destination that produced it, which
            // keeps both lists the same length and index-aligned. For example, a destination
            // yielding ids [1, 5] adds its arguments twice.
            for (id in found.buildDeepLinkIds(previous)) {
                deepLinkIds.add(id)
                deepLinkArgs.add(destination.arguments)
            }
            previous = found
        }
        // The extras go on the original intent before the stack copies it, so the copy carries the
        // ids and arguments too.
        val ids = deepLinkIds.toIntArray()
        (third as Intent).putExtra("android-support-nav:controller:deepLinkIds", ids)
        (third as Intent).putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", deepLinkArgs)
        val context = second as Context
        val stack = IntentStack.create(context)
        // The stack starts from a copy of the intent plus its parent activities. Afterwards every
        // non-null intent in the stack gets the original intent as an extra.
        stack.addNextIntentWithParentStack(Intent(third as Intent))
        val intents = stack.intents
        for (i in 0 until intents.size) {
            val intent = intents[i] as Intent?
            intent?.putExtra("android-support-nav:controller:deepLinkIntent", third as Intent)
        }
        return stack
    }

    /**
     * Runs a breadth-first search from the graph in fourth. A destination with a matching id is
     * returned, nested graphs queue their children, and null means no match anywhere. The graph
     * itself is checked first, so its own id matches too, and a missing graph throws at the
     * non-null assertion.
     */
    fun findDestination(destinationId: Int): NavigationDestination? {
        val queue = ArrayDeque<NavigationDestination>()
        val graph = fourth as NavigationGraph?
        queue.add(graph!!)
        while (!queue.isEmpty()) {
            val destination = queue.removeFirst()
            if (destination.id == destinationId) {
                return destination
            }
            if (destination is NavigationGraph) {
                val iterator = destination.iterator()
                while (iterator.hasNext()) {
                    queue.add(iterator.next() as NavigationDestination)
                }
            }
        }
        return null
    }

    /**
     * Returns DRM_UNSUPPORTED when the item has no DRM configuration or the SDK is below 18.
     * Otherwise it holds the lock on first and rebuilds the manager only when the configuration
     * differs from the one cached in second. Repeated calls with an equal configuration therefore
     * return the same manager from third.
     */
    fun getDrmSessionManager(mediaEntry: MediaEntry): DrmManager {
        // A media item without a local configuration throws here.
        val drmConfig = mediaEntry.localConfiguration!!.drmConfiguration
        if (drmConfig != null && PlatformUtil.SDK_INT >= 18) {
            return synchronized(first!!) {
                if (!PlatformUtil.areEqual(drmConfig, second as DrmConfig?)) {
                    second = drmConfig
                    third = createDrmSessionManager(drmConfig)
                }
                third as DrmManager
            }
        }
        return DrmManager.DRM_UNSUPPORTED
    }

    /**
     * Valid only on instances from the resolver constructor, where first holds the components.
     */
    fun getModule() = (first as ResolverComponents).module

    /**
     * Reads from the same components object as getModule, so the same precondition applies.
     */
    fun getStorageManager() = (first as ResolverComponents).storageManager

    /**
     * Runs block with first and second while holding the lock in fourth, and may replace third
     * first; a null value leaves third unchanged. The finally step unlocks even when block throws,
     * so the lock is never left held.
     */
    fun withLock(value: GuardedValue?, block: (GuardedState, GuardedState) -> Unit) {
        val lock: Lock = fourth as ReentrantLock
        lock.lock()
        try {
            if (value != null) {
                third = value
            }
            block.invoke(first as GuardedState, second as GuardedState)
        } finally {
            lock.unlock()
        }
    }

    /**
     * Writes the authorization and token endpoints, which must be set, and adds the registration
     * and end-session endpoints only when present. Any discovery document is stored whole, so
     * fromJson can rebuild everything from it.
     */
    fun toJson(): JSONObject {
        val json = JSONObject()
        JsonHelper.put("authorizationEndpoint", (first as Uri).toString(), json)
        JsonHelper.put("tokenEndpoint", (second as Uri).toString(), json)
        val registrationEndpoint = fourth as Uri?
        if (registrationEndpoint != null) {
            JsonHelper.put("registrationEndpoint", registrationEndpoint.toString(), json)
        }
        val endSessionEndpoint = third as Uri?
        if (endSessionEndpoint != null) {
            JsonHelper.put("endSessionEndpoint", endSessionEndpoint.toString(), json)
        }
        val discoveryDoc = fifth as DiscoveryDocument?
        if (discoveryDoc != null) {
            JsonHelper.putObject(json, "discoveryDoc", discoveryDoc.docJson)
        }
        return json
    }

    /**
     * Stores the current connection type in third. Some cellular paths instead register a callback
     * and return, and one path returns without changing third at all.
     */
    fun updateNetworkType() {
        val networkType: CellularType
        if ((fourth as ConnectivityManager?) != null &&
            (second as Context).checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        ) {
            val activeNetworkInfo = (fourth as ConnectivityManager).activeNetworkInfo
            if (activeNetworkInfo != null) {
                val type = activeNetworkInfo.type
                if (type == 0) {
                    val systemService = (second as Context).getSystemService("phone") as TelephonyManager?
                    var cellularType = CellularType.CELLULAR_NETWORK_UN
                    // Without a telephony service the cellular kind cannot be read, so the result
                    // stays CELLULAR_NETWORK_UN.
                    if (systemService == null) {
                        third = cellularType
                        return
                    }
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API 30 onward, reading the cellular kind needs READ_PHONE_STATE. On
                    // success this branch registers a display-info callback and returns without
                    // setting third.
                    if (sdkInt >= 30) {
                        if ((second as Context).checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == 0) {
                            val error: Throwable = try {
                                if (sdkInt >= 31) {
                                    // API 31 and later use a telephony callback on a new
                                    // single-thread executor and keep that callback in fifth. API
                                    // 30 uses the older listen call instead.
                                    val executor = Executors.newSingleThreadExecutor()
                                    val callback = DisplayInfoCallback(DisplayInfoHandler(this, systemService, 0))
                                    fifth = callback
                                    systemService.registerTelephonyCallback(executor, callback)
                                    return
                                }
                                systemService.listen(DisplayInfoListener(this, systemService), 1048576)
                                return
                            } catch (e: SecurityException) {
                                e
                            } catch (e: IllegalStateException) {
                                e
                            }
                            third = cellularType
                            POBLog.warn("POBNetworkMonitor", "Not able fetch connection type due to " + error.message)
                            return
                        }
                        third = cellularType
                        POBLog.warn(
                            "POBNetworkMonitor",
                            "Not able fetch connection type due to android.permission.READ_PHONE_STATE permission is not available for the app!"
                        )
                        return
                    }
                    // Below API 30 the type is read directly. For example, 13 maps to 4G and 20 to
                    // 5G, and any unlisted value keeps CELLULAR_NETWORK_UN.
                    when (systemService.networkType) {
                        20 -> cellularType = CellularType.CELLULAR_NETWORK_5G
                        1, 2, 4, 7, 11 -> cellularType = CellularType.CELLULAR_NETWORK_2G
                        3, 5, 6, 8, 9, 10, 12, 14, 15 -> cellularType = CellularType.CELLULAR_NETWORK_3G
                        13 -> cellularType = CellularType.CELLULAR_NETWORK_4G
                        else -> {
                        }
                    }
                    third = cellularType
                    return
                }
                // Type 1 maps to WIFI and 9 to ETHERNET. Any other non-cellular type returns early
                // and keeps the previous value of third.
                networkType = if (type != 1) {
                    if (type != 9) {
                        return
                    }
                    CellularType.ETHERNET
                } else {
                    CellularType.WIFI
                }
            } else {
                // An active network that is null means nothing is connected, so the type becomes
                // UNKNOWN.
                networkType = CellularType.UNKNOWN
            }
        } else {
            networkType = CellularType.UNKNOWN
        }
        third = networkType
    }

    /**
     * Checks every destination in first against the graph without building anything. It throws on
     * the first one not found, naming it through the context held in second.
     */
    fun validateDestinations() {
        for (item in first as List<*>) {
            val destinationId = (item as DeepLinkDestination).destinationId
            if (findDestination(destinationId) == null) {
                val displayName = DestinationNames.getDisplayName(NavContext(second as Context), destinationId)
                throw IllegalArgumentException(
                    "Navigation destination " + displayName + " cannot be found in the navigation graph " + (fourth as NavigationGraph)
                )
            }
        }
    }

    /**
     * Type 1 sets up a deep-link builder, with second holding the context, third the launch intent
     * and first an empty destination list. Any other type sets up a network monitor that starts at
     * UNKNOWN and computes the real type at once.
     */
    constructor(context: Context, type: Int) {
        if (type != 1) {
            third = CellularType.UNKNOWN
            fifth = null
            // The application context is kept instead of the one passed in. The connectivity
            // manager goes into fourth, where updateNetworkType reads it.
            val applicationContext = context.applicationContext
            second = applicationContext
            val systemService = applicationContext.getSystemService("connectivity") as ConnectivityManager?
            fourth = systemService
            // On API 24 and later, a default-network callback is registered with this instance.
            // updateNetworkType then runs in either case to set the initial value.
            if (systemService != null && Build.VERSION.SDK_INT >= 24) {
                systemService.registerDefaultNetworkCallback(NetworkChangeCallback(this, 2))
            }
            updateNetworkType()
        } else {
            second = context
            // An activity relaunches its own class. Any other context uses the package's launch
            // intent, or an empty Intent if there is none.
            val intent: Intent = if (context is Activity) {
                val launchContext = second as Context
                Intent(launchContext, launchContext.javaClass)
            } else {
                context.packageManager.getLaunchIntentForPackage((second as Context).packageName) ?: Intent()
            }
            intent.addFlags(268468224)
            third = intent
            first = ArrayList<Any?>()
        }
    }

    /**
     * Delegates to the deep-link setup using the controller's context, then sets the graph that
     * createTaskStackBuilder and findDestination require.
     */
    constructor(navController: NavigationController) : this(navController.context, 1) {
        fourth = navController.graph
    }

    /**
     * third and fourth hold the same lazy delegate. fifth gets a type resolver built on a context
     * made from all three arguments.
     */
    constructor(
        components: ResolverComponents,
        typeParameterResolver: TypeVariableResolver,
        delegateForDefaultTypeQualifiers: Lazy<JavaTypeQualifiersByElementType?>
    ) {
        first = components
        second = typeParameterResolver
        third = delegateForDefaultTypeQualifiers
        fourth = delegateForDefaultTypeQualifiers
        fifth = LazyTypeResolver(LazyJavaResolverContext(components, typeParameterResolver, delegateForDefaultTypeQualifiers), typeParameterResolver)
    }

    /**
     * Copies the endpoints out of the discovery document using the same slot layout that toJson
     * and fromJson use.
     */
    constructor(discoveryDoc: DiscoveryDocument) {
        fifth = discoveryDoc
        first = discoveryDoc.authorizationEndpoint
        second = discoveryDoc.tokenEndpoint
        fourth = discoveryDoc.registrationEndpoint
        third = discoveryDoc.endSessionEndpoint
    }

    /**
     * Leaves every slot null. fromJson fills the slots itself after creating the instance.
     */
    constructor()

    companion object {
        @JvmStatic
        fun getCellularNetworkType(monitor: NetworkHelper, telephonyDisplayInfo: TelephonyDisplayInfo): CellularType {
            var cellularType = CellularType.CELLULAR_NETWORK_5G
            if (telephonyDisplayInfo.overrideNetworkType != 2 &&
                telephonyDisplayInfo.overrideNetworkType != 3 &&
                telephonyDisplayInfo.overrideNetworkType != 5
            ) {
                val networkType = telephonyDisplayInfo.networkType
                if (networkType != 20) {
                    cellularType = when (networkType) {
                        1, 2, 4, 7, 11 -> CellularType.CELLULAR_NETWORK_2G
                        3, 5, 6, 8, 9, 10, 12, 14, 15 -> CellularType.CELLULAR_NETWORK_3G
                        13 -> CellularType.CELLULAR_NETWORK_4G
                        else -> CellularType.CELLULAR_NETWORK_UN
                    }
                }
            }
            return cellularType
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject?): NetworkHelper {
            if (json == null) {
                throw NullPointerException("json object cannot be null")
            }
            if (json.has("discoveryDoc")) {
                try {
                    val discoveryDoc = DiscoveryDocument(json.optJSONObject("discoveryDoc"))
                    return NetworkHelper(discoveryDoc)
                } catch (e: MissingArgumentException) {
                    throw JSONException("Missing required field in discovery doc: " + e.missingField)
                }
            }
            if (!json.has("authorizationEndpoint")) {
                throw IllegalArgumentException("missing authorizationEndpoint")
            }
            if (!json.has("tokenEndpoint")) {
                throw IllegalArgumentException("missing tokenEndpoint")
            }
            val authorizationEndpoint = JsonHelper.getUri("authorizationEndpoint", json)
            val tokenEndpoint = JsonHelper.getUri("tokenEndpoint", json)
            val registrationEndpoint = JsonHelper.getUriIfDefined("registrationEndpoint", json)
            val endSessionEndpoint = JsonHelper.getUriIfDefined("endSessionEndpoint", json)
            val helper = NetworkHelper()
            // The non-null assertions require that both required endpoints were read as non-null
            // values.
            helper.first = authorizationEndpoint!!
            helper.second = tokenEndpoint!!
            helper.fourth = registrationEndpoint
            helper.third = endSessionEndpoint
            helper.fifth = null
            return helper
        }

        @JvmStatic
        fun isNetworkConnected(context: Context): Boolean {
            val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
            var connected = false
            if (connectivityManager != null &&
                context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
            ) {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                    connected = true
                }
            }
            return connected
        }
    }
}

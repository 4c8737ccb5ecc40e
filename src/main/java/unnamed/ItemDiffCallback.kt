/*
 * Holds an abstract two-method item comparator whose companion gathers static helpers: index and
 * range guards, AAC audio config parsing, reflective ad adapter creation, a supertype search over
 * a type-checker state, Facebook Graph staging uploads, a saveable-value helper for a composer,
 * and request plumbing. The audio path runs parseAudioSpecificConfig, which calls
 * readSamplingFrequency once or twice and reads SAMPLING_RATES and CHANNEL_COUNTS. The request
 * path builds a BlockRequest in createRequest, runs it inside runCatching in fetchResult, and
 * hands that Result to k37.N0 in toStateFlow. The mutable fields isEnabled and mode are shared by
 * every caller.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.internal.Logger
import com.google.android.exoplayer2.ParserException
import java.io.File
import java.io.FileNotFoundException
import java.lang.reflect.InvocationTargetException
import java.net.ConnectException
import java.util.Arrays
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope

abstract class ItemDiffCallback {

    abstract fun areItemsTheSame(item: Any?, item2: Any?): Boolean

    abstract fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean

    companion object {

    @JvmField
    var isEnabled: Boolean = false

    @JvmField
    var mode: Int = 2

    // AAC sampling frequencies, indexed by the 4-bit sampling frequency index
    @JvmField
    public val SAMPLING_RATES: IntArray = intArrayOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350)

    // Channel counts, indexed by the channel configuration; -1 marks an invalid configuration
    @JvmField
    public val CHANNEL_COUNTS: IntArray = intArrayOf(0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1)

    @JvmField
    public val EMPTY_BYTES: ByteArray = ByteArray(0)

    @JvmField
    public val CASE_FUNCTION: CaseFunction = CaseFunction(0)

    @JvmField
    public val CASE_SELECTOR: CaseSelector = CaseSelector(2)

    @JvmField
    public val DEFAULT_STATE: DefaultState = DefaultState()

    @JvmField
    public val DEFAULT_MARKER: DefaultMarker = DefaultMarker()

    /**
     * Accepts 0 until size: with size 3, index 3 throws, and with size 0 every index throws.
     */
    @JvmStatic
    public final fun checkIndex(i: Int, size: Int): Unit {
        if (0 > i || i >= size) {
            throw IndexOutOfBoundsException("index: $i, size: $size")
        }
    }

    /**
     * Unlike checkIndex, index may equal size, so size 3 accepts 0 through 3, one position past
     * the last element.
     */
    @JvmStatic
    public final fun checkPositionIndex(index: Int, size: Int): Unit {
        if (0 > index || index > size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Bounds are tested before order: fromIndex -1 gives IndexOutOfBoundsException, while
     * fromIndex 5, toIndex 2, size 3 passes the bounds test and then gives
     * IllegalArgumentException; equal indices form an accepted empty range.
     */
    @JvmStatic
    public final fun checkSubRangeBounds(fromIndex: Int, toIndex: Int, size: Int): Unit {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        } else if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    /**
     * The c31 block emits one value, the Result from fetchResult, so a failing request reaches
     * k37.N0 as a failed Result rather than as an exception.
     */
    @JvmStatic
    public final fun toStateFlow(request: SuspendRequest, coroutineScope: CoroutineScope): d38 {
        return k37.N0(c31 { emit(fetchResult(request)) }, coroutineScope, pr0.j, StateDefaults.initial)
    }

    /**
     * The cast sits inside runCatching, so a request that is not a BlockRequest returns a failed
     * Result holding ClassCastException; exceptions thrown by block are captured the same way.
     */
    @JvmStatic
    public final suspend fun fetchResult(request: SuspendRequest): Result<Any?> {
        return runCatching { (request as BlockRequest).block() }
    }

    /**
     * Throws ConnectException when no ConnectivityManager exists, no active network is reported,
     * or ComposeState.isNetworkBlocked is true, all before the token store is read.
     */
    @JvmStatic
    public final suspend fun withAccessToken(contextHolder: CoroutineContext2, scopeHolder: CoroutineScope2, block: suspend (String) -> Any?): Any {
        val appContext = contextHolder.appContext
        val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val isConnected = connectivityManager?.activeNetwork != null
        if (!isConnected || ComposeState.isNetworkBlocked(appContext)) {
            throw ConnectException("no network available")
        }
        // A null token and a token for which block returns null both end in the
        // IllegalStateException below, so a null result from block is never returned.
        var token = scopeHolder.store.read(scopeHolder.key) as String?
        if (token != null) {
            val block1 = block(token)
            if (block1 != null) {
                return block1
            }
        }
        throw IllegalStateException("access token not available")
    }

    /**
     * Maps object types 2, 5, 29, 42, 22 and 23 to fixed constants, e.g. 5 gives 11 and 23 gives
     * 15; every other type, including 1, gives 0.
     */
    @JvmStatic
    public final fun getEncodingForAudioObjectType(audioObjectType: Int): Int {
        if (audioObjectType != 2) {
            if (audioObjectType != 5) {
                if (audioObjectType != 29) {
                    if (audioObjectType != 42) {
                        if (audioObjectType != 22) {
                            if (audioObjectType != 23) return 0
                            return 15
                        }
                        return 1073741824
                    }
                    return 16
                }
                return 12
            }
            return 11
        }
        return 10
    }

    /**
     * The class needs a public constructor taking Application, DfpAdConfig and a primitive
     * boolean, plus a JSONObject when extras is non-null, since getConstructor finds only public
     * ones. Each of the five caught reflection failures is printed and yields null, and the final
     * as? also yields null for an instance that is not an AdNetworkAdapter.
     */
    @JvmStatic
    public final fun createAdAdapter(className: String, application: Application, dfpAdConfig: DfpAdConfig, enabled: Boolean, extras: JSONObject?): AdNetworkAdapter? {
        var adapter: Any?
        try {
            val adClass = Class.forName(className)
            adapter = if (extras == null) {
                adClass.getConstructor(Application::class.java, DfpAdConfig::class.java, java.lang.Boolean.TYPE)
                    .newInstance(application, dfpAdConfig, enabled)
            } else {
                adClass.getConstructor(Application::class.java, DfpAdConfig::class.java, java.lang.Boolean.TYPE, JSONObject::class.java)
                    .newInstance(application, dfpAdConfig, enabled, extras)
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            adapter = null
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            adapter = null
        } catch (e: InstantiationException) {
            e.printStackTrace()
            adapter = null
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
            adapter = null
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            adapter = null
        }
        return adapter as? AdNetworkAdapter
    }

    /**
     * If i(4) yields 15 the rate is taken from i(24) instead of the table; 13 and 14 throw because
     * SAMPLING_RATES has 13 entries, and 3 maps to 48000.
     */
    @JvmStatic
    @Throws(ParserException::class)
    public final fun readSamplingFrequency(bitArray: yxa): Int {
        val readBits = bitArray.i(4)
        return if (readBits == 15) {
            bitArray.i(24)
        } else {
            if (!(readBits < 13)) throw ParserException.a(null, null)
            SAMPLING_RATES[readBits]
        }
    }

    /**
     * Returns true at once when the start type already qualifies, otherwise searches a worklist of
     * supertypes transformed by the policy and stops at the first that qualifies. A type qualifies
     * when context.D holds for it, or when context.p holds while context.i0 does not.
     */
    @JvmStatic
    public final fun hasNotNullSupertype(state: bca, type: s79, supertypesPolicy: t08): Boolean {
        val context = state.c
        val isClassType = context.p(type)
        if ((!isClassType || context.i0(type)) && !context.D(type)) {
            // state.c() runs before state.g and state.h are read and asserted non-null, and
            // state.a() is called on both exits of the search; the immediate return at the end
            // calls neither.
            state.c()
            val deque = state.g!!
            val visited = state.h!!
            deque.push(type)
            while (!deque.isEmpty()) {
                // Throws once visited.b passes 1000, capping the search on very large supertype
                // graphs; the message lists the visited types.
                if (visited.b > 1000) {
                    throw IllegalStateException("Too many supertypes for type: " + type + ". Supertypes = " + visited.joinToString())
                }
                val current = deque.pop()
                // Types already added are skipped, so a supertype reached by two paths is expanded
                // once.
                if (visited.add(current)) {
                    val none = zba.i
                    // A type for which i0 holds gets zba.i, and zba.i from either source becomes
                    // null so that type's supertypes are not queued; passing zba.i as
                    // supertypesPolicy therefore stops expansion for every type.
                    var policy: t08? = if (context.i0(current)) none else supertypesPolicy
                    if (policy == none) {
                        policy = null
                    }
                    if (policy == null) {
                        continue
                    }
                    val typeContext = state.c
                    // Each supertype of U(current) goes through policy.V first, and the
                    // transformed type, not the raw one, is both tested and queued.
                    for (supertype in typeContext.y(typeContext.U(current))) {
                        val transformed = policy.V(state, supertype)
                        if (context.p(transformed) && !context.i0(transformed) || context.D(transformed)) {
                            state.a()
                            return true
                        }
                        deque.add(transformed)
                    }
                }
            }
            state.a()
            return false
        }
        return true
    }

    /**
     * Order of checks decides: G(type) true wins even if i0 also holds, i0 true then gives false,
     * and only otherwise does e0 compare U(type) with end.
     */
    @JvmStatic
    public final fun isApplicableAsEndNode(state: bca, type: s79, end: eca): Boolean {
        val context = state.c
        if (context.G(type)) {
            return true
        }
        if (context.i0(type)) {
            return false
        }
        if (state.b) {
            // the result of this call is not used
            context.E(type)
        }
        return context.e0(context.U(type), end)
    }

    /**
     * Builds a POST to me/staging_resources whose bundle carries one file entry: an opened
     * read-only descriptor for file Uris, or the Uri itself for content Uris.
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    public final fun newStagingResourceRequest(token: AccessToken?, imageUri: Uri, callback: com.facebook.internal.v0?): GraphRequest {
        val path = imageUri.path
        val isFile = "file".equals(imageUri.scheme, ignoreCase = true)
        val httpMethod = HttpMethod.POST
        // A file Uri with a null path falls through to the scheme check below and gets
        // FacebookException, because its scheme is not content.
        if (isFile && path != null) {
            // ParcelFileDescriptor.open throws FileNotFoundException when the file cannot be
            // opened, which is why the method declares it.
            val descriptor = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
            val resource = GraphRequest.ParcelableResourceWithMimeType(descriptor)
            val bundle = Bundle(1)
            bundle.putParcelable("file", resource)
            return GraphRequest(token, "me/staging_resources", bundle, httpMethod, callback)
        }
        if (!"content".equals(imageUri.scheme, ignoreCase = true)) {
            throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }
        val resource = GraphRequest.ParcelableResourceWithMimeType(imageUri)
        val bundle = Bundle(1)
        bundle.putParcelable("file", resource)
        return GraphRequest(token, "me/staging_resources", bundle, httpMethod, callback)
    }

    /**
     * Reads the object type, sampling rate and channel configuration, optionally validates and
     * steps through the rest of the config, then returns f0 with the rate, the channel count from
     * CHANNEL_COUNTS and the codecs string.
     */
    @JvmStatic
    @Throws(ParserException::class)
    public final fun parseAudioSpecificConfig(bitArray: yxa, forceReadToEnd: Boolean): f0 {
        var audioObjectType = bitArray.i(5)
        // Value 31 is an escape: the type becomes i(6) + 32, so an i(6) of 3 gives 35.
        if (audioObjectType == 31) {
            audioObjectType = bitArray.i(6) + 32
        }
        var sampleRate = readSamplingFrequency(bitArray)
        var channelConfiguration = bitArray.i(4)
        // codecs is fixed from the first object type before the branch below can replace it, so an
        // initial type 5 keeps mp4a.40.5 whatever the second type is.
        val codecs = "mp4a.40.$audioObjectType"
        // For types 5 and 29 a second sampling frequency replaces the first and a second object
        // type is read with the same 31 escape; channelConfiguration is read again only when that
        // second type is 22.
        if (audioObjectType == 5 || audioObjectType == 29) {
            sampleRate = readSamplingFrequency(bitArray)
            val extensionObjectType = bitArray.i(5)
            audioObjectType = if (extensionObjectType == 31) bitArray.i(6) + 32 else extensionObjectType
            if (audioObjectType == 22) {
                channelConfiguration = bitArray.i(4)
            }
        }
        // With forceReadToEnd false none of these checks run, so an unsupported type passes and
        // channelConfiguration 0 yields a channel count of 0.
        if (forceReadToEnd) {
            // Types 1 to 4, 6, 7, 17 and 19 to 23 are accepted; any other type throws.
            if (audioObjectType != 1 && audioObjectType != 2 && audioObjectType != 3 && audioObjectType != 4 &&
                audioObjectType != 6 && audioObjectType != 7 && audioObjectType != 17
            ) {
                when (audioObjectType) {
                    19, 20, 21, 22, 23 -> {
                    }
                    else -> throw ParserException.c("Unsupported audio object type: $audioObjectType")
                }
            }
            // The first h() result is dropped; only the second one decides whether s(14) runs.
            bitArray.h()
            if (bitArray.h()) {
                bitArray.s(14)
            }
            val extensionFlag = bitArray.h()
            // channelConfiguration 0 is rejected only on this path, with
            // UnsupportedOperationException rather than ParserException.
            if (channelConfiguration == 0) {
                throw UnsupportedOperationException()
            }
            if (audioObjectType == 6 || audioObjectType == 20) {
                bitArray.s(3)
            }
            if (extensionFlag) {
                if (audioObjectType == 22) {
                    bitArray.s(16)
                }
                if (audioObjectType == 17 || audioObjectType == 19 || audioObjectType == 20 || audioObjectType == 23) {
                    bitArray.s(3)
                }
                bitArray.s(1)
            }
            // For types 17 and 19 to 23, epConfig values 2 and 3 throw while 0 and 1 pass.
            when (audioObjectType) {
                17, 19, 20, 21, 22, 23 -> {
                    val epConfig = bitArray.i(2)
                    if (epConfig == 2 || epConfig == 3) {
                        throw ParserException.c("Unsupported epConfig: $epConfig")
                    }
                }
                else -> {
                }
            }
        }
        // Configuration 7 gives 8 channels, 11 gives 7, and 8 gives -1, which throws below.
        val channelCount = CHANNEL_COUNTS[channelConfiguration]
        if (channelCount == -1) {
            throw ParserException.a(null, null)
        }
        return f0(sampleRate, channelCount, codecs)
    }

    /**
     * The key is composerImpl.P in base 36, and registry may be null; each U call is matched by a
     * later t(false), the inner pair enclosing the remembered-slot lookup.
     */
    @JvmStatic
    public final fun rememberSaveable(inputs: Array<Any?>, saver: jt8, init: Function0<Any?>, composer: zg1): Any? {
        val composerImpl = composer as hh1
        composerImpl.U(441892779)
        val key = composerImpl.P.toString(36)
        val registry = composerImpl.m(vs8.a) as ss8?
        composerImpl.U(-492369756)
        var remembered = composerImpl.K()
        var restoredValue: Any? = null
        // When K() returns uq3.a the slot is empty, so the value is restored through
        // registry.c(key) and saver.b, or init runs when there is no registry or nothing stored;
        // the result is wrapped in js8 and stored with f0.
        if (remembered === uq3.a) {
            val restored = if (registry != null) registry.c(key)?.let { saver.b.invoke(it) } else null
            val initialValue = restored ?: init.invoke()
            remembered = js8(saver, registry, key, initialValue, inputs)
            composerImpl.f0(remembered)
        }
        composerImpl.t(false)
        val holder = remembered as js8
        // Arrays.equals compares element by element, so holder.d is reused only when every input
        // matches; otherwise, or when holder.d is null, init runs again and the new value reaches
        // holder through the update below.
        if (Arrays.equals(inputs, holder.e)) {
            restoredValue = holder.d
        }
        val value = restoredValue ?: init.invoke()
        gj8.h({ holder.update(saver, registry, key, value, inputs) }, composerImpl)
        composerImpl.t(false)
        return value
    }

    /**
     * Saves only when dataset_id, endpoint and access_key are all present, storing their toString
     * forms; if any is missing nothing is written or logged.
     */
    @JvmStatic
    public final fun saveCloudBridgeSettings(map: HashMap<*, *>) {
        val sharedPreferences = FacebookSdk.getApplicationContext()
            .getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0) ?: return
        val datasetId = map["dataset_id"]
        val endpoint = map["endpoint"]
        val accessKey = map["access_key"]
        if (datasetId != null && endpoint != null && accessKey != null) {
            val editor = sharedPreferences.edit()
            editor.putString("dataset_id", datasetId.toString())
            editor.putString("endpoint", endpoint.toString())
            editor.putString("access_key", accessKey.toString())
            // apply writes asynchronously, so the log below can run before the values reach disk.
            editor.apply()
            // The access key is logged as a fixed mask, not its value.
            Logger.log(
                LoggingBehavior.APP_EVENTS, "cw",
                " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
                datasetId, endpoint, "****"
            )
        }
    }

    // Each set bit of mask replaces the matching argument with null
    @JvmStatic
    public final fun createRequest(service: ContentService, filter: ContentFilter?, firstKey: String?, secondKey: String?, thirdKey: String?, mask: Int): BlockRequest {
        // For example, mask 6 clears firstKey and secondKey but keeps filter and thirdKey, and
        // mask 0 keeps all four.
        val selectedFilter = if ((mask and 1) != 0) null else filter
        val first = if ((mask and 2) != 0) null else firstKey
        val second = if ((mask and 4) != 0) null else secondKey
        val third = if ((mask and 8) != 0) null else thirdKey
        // service.load is not called here; it runs when the returned block is invoked, for example
        // by fetchResult.
        return BlockRequest { service.load(selectedFilter, first, second, third) }
    }
}

}

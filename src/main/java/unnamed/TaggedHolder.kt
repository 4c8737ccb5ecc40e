/*
 * One holder class carries an integer kind plus two untyped slots, primary and secondary, and each
 * method reads the slots as the types its purpose needs. The constructors fill the slots for uses
 * including a cross-process file lock, AES-GCM-SIV key parameters, a URI loader limited to stream
 * keys, analytics routing, profile-config callbacks, Java class resolution and task scheduling.
 * The slots are cast only when they are used, so calling a method on a holder built for another
 * purpose throws ClassCastException. The companion's acquire creates the lock holder, and release
 * later frees it.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.SafeBrowsingResponse
import app.cash.sqldelight.adapter.primitive.IntColumnAdapter
import com.google.android.exoplayer2.offline.StreamKey
import com.google.crypto.tink.aead.AesGcmSivParameters
import com.google.gson.JsonIOException
import com.pubmatic.sdk.common.log.POBLog
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.io.Serializable
import java.lang.reflect.InvocationHandler
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.DefaultConstructorMarker
import org.chromium.support_lib_boundary.SafeBrowsingResponseBoundaryInterface
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import org.json.JSONException
import org.json.JSONObject

class TaggedHolder : UriLoader, ResultListener, ObjectBuilder<Any> {
    /**
     * kind records which constructor built the holder; scheduleUpdate and scheduleRemove branch on
     * it, with 15 meaning secondary holds a TaskQueue.
     */
    @JvmField
    var kind: Int = 0

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * Only kind is set; both slots stay null.
     */
    constructor(kind: Int, marker: DefaultConstructorMarker?) {
        this.kind = kind
    }

    constructor(kind: Int, secondary: Any?, primary: Serializable?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 19 puts the source in primary and a synchronized HashMap in secondary, so the map can
     * be shared between threads.
     */
    constructor(source: ConfigSource) {
        kind = 19
        primary = source
        secondary = Collections.synchronizedMap(HashMap<Any?, Any?>())
    }

    constructor(secondary: Any?, kind: Int) {
        this.kind = kind
        this.secondary = secondary
    }

    constructor(primary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 17 puts the same integer column adapter in both slots.
     */
    constructor() {
        val adapter = IntColumnAdapter
        kind = 17
        primary = adapter
        secondary = adapter
    }

    /**
     * Kind 0 puts the source in primary and, in secondary, a CallbackLambda built from this holder
     * and that source with branch 3.
     */
    constructor(source: DataSource) {
        kind = 0
        primary = source
        secondary = CallbackLambda(this, source, 3)
    }

    /**
     * Kind 21 is the holder resolveClass expects: the provider sits in primary and the empty
     * resolver cache in secondary.
     */
    constructor(packageFragmentProvider: JavaPackageFragmentProvider) {
        val cache = JavaResolverCaches.EMPTY
        kind = 21
        primary = packageFragmentProvider
        secondary = cache
    }

    /**
     * Kind 5 puts a latch with a count of 1 in secondary and submits the callable as a FutureTask
     * to an executor at once, so the work starts during construction.
     */
    constructor(callable: com.facebook.m) {
        kind = 5
        secondary = CountDownLatch(1)
        com.facebook.n.c().execute(FutureTask(com.facebook.internal.e0(0, this, callable)))
    }

    constructor(value: Any?) : this(10, null as Any?)

    /**
     * Kind 3 with the platform response in primary; the other kind-3 constructor fills secondary
     * instead.
     */
    constructor(response: SafeBrowsingResponse) {
        kind = 3
        primary = response
    }

    /**
     * The handler is cast through the support-library reflection utility to the boundary interface
     * and stored in secondary, leaving primary null.
     */
    constructor(handler: InvocationHandler) {
        kind = 3
        secondary = BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            SafeBrowsingResponseBoundaryInterface::class.java,
            handler
        ) as SafeBrowsingResponseBoundaryInterface
    }

    constructor(kind: Int, marker: Any?) {
        this.kind = kind
        when (kind) {
            6 -> {
                primary = ""
                secondary = ArrayList<Any?>()
            }
            12 -> {
                primary = AtomicInteger()
                secondary = AtomicInteger()
            }
            9 -> {
                primary = Rect()
                secondary = Rect()
            }
            // Kind 10 is the starting state for buildKey: the variant defaults to NO_PREFIX and
            // the key size stays null until it is set.
            10 -> {
                primary = null
                secondary = Variant.NO_PREFIX
            }
            else -> {
                // Any kind without its own branch, such as 4, gets two empty LinkedHashMaps that
                // keep insertion order.
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Used on the kind-13 holder from acquire. The lock is released before its channel is closed
     * because FileLock.release on a closed channel throws ClosedChannelException. An IOException
     * is logged and swallowed, so a failed release never reaches the caller.
     */
    fun release() {
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    @Throws(GeneralSecurityException::class)
    fun buildKey(): KeyParameters {
        // primary holds the key size in bytes; for example 16 with NO_PREFIX gives parameters for
        // a 16-byte key with no output prefix.
        val keySize = primary as Int?
        if (keySize == null) {
            throw GeneralSecurityException("Key size is not set")
        }
        // Both settings are required; the key size is checked first, and each missing one raises
        // its own GeneralSecurityException.
        if ((secondary as Variant?) == null) {
            throw GeneralSecurityException("Variant is not set")
        }
        return AesGcmSivParameters.builder().setKeySizeBytes(keySize).setVariant(secondary as Variant).build()
    }

    @Throws(IOException::class)
    override fun parse(uri: Uri, options: LoadOptions): Any {
        // The loader in primary does the parsing; secondary may hold a list of stream keys.
        val jsonReader = (primary as UriLoader).parse(uri, options) as LoadResult
        val entries = secondary as List<*>?
        return if (entries != null && !entries.isEmpty()) {
            jsonReader.copy(secondary as List<StreamKey>) as LoadResult
        } else {
            jsonReader
        }
    }

    /**
     * Routes an event by origin: when the params value for _o is clx it goes to the listener in
     * primary, every other event goes to secondary, and a message without a name is dropped.
     */
    fun onAnalyticsMessage(id: Int, extras: Bundle) {
        String.format(
            Locale.US,
            "Analytics listener received message. ID: %d, Extras: %s",
            id,
            extras
        )
        val string = extras.getString("name")
        if (string != null) {
            // A missing params bundle becomes an empty one, so such an event goes to secondary
            // with no params.
            val bundle = extras.getBundle("params") ?: Bundle()
            val listener = if ("clx" == bundle.getString("_o")) {
                primary as AnalyticsEventListener?
            } else {
                secondary as AnalyticsEventListener?
            }
            // A null listener in the chosen slot drops the event with no error.
            listener?.onEvent(string, bundle)
        }
    }

    /**
     * Every outcome stores an entry under the key in primary and removes that key from the pending
     * set: parsed data on success, and an empty PartnerAdData for bad JSON or an empty response,
     * so a key never stays pending after a reply.
     */
    override fun onSuccess(result: Any?) {
        val str = result as String?
        POBLog.debug("POBCacheManager", "Received profile config response - %s", str)
        if (!TextChecks.isNullOrEmpty(str)) {
            try {
                val partnerAdData = PartnerAdData.fromJson(JSONObject(str))
                ((secondary as PartnerDataStore).configs as MutableMap<Any?, Any?>).put(primary as String, partnerAdData)
                ((secondary as PartnerDataStore).pendingKeys as MutableSet<Any?>).remove(primary as String)
            } catch (e: JSONException) {
                // The logged message falls back to a fixed text when the exception carries none.
                val message = e.message ?: "Error while parsing profile info."
                val store = secondary as PartnerDataStore
                val error = TextJoin.join("INVALID_RESPONSE: ", message)
                val key = primary as String
                POBLog.error("POBCacheManager", "Failed to fetch config with error: %s", error)
                (store.configs as MutableMap<Any?, Any?>).put(key, PartnerAdData())
                (store.pendingKeys as MutableSet<Any?>).remove(key)
            }
        } else {
            // A null or empty response is treated like bad JSON, and an empty entry is stored so
            // later lookups still find a value.
            val store = secondary as PartnerDataStore
            val key = primary as String
            POBLog.error(
                "POBCacheManager",
                "Failed to fetch config with error: %s",
                "INVALID_RESPONSE: Failed to fetch the config."
            )
            (store.configs as MutableMap<Any?, Any?>).put(key, PartnerAdData())
            (store.pendingKeys as MutableSet<Any?>).remove(key)
        }
    }

    /**
     * Errors go to the store's own handler together with the key from primary.
     */
    override fun onDataReady(q: PobError) {
        (secondary as PartnerDataStore).onConfigError(q, primary as String)
    }

    /**
     * Resolves a reflected Java class to a descriptor. A nested class is found recursively through
     * its outer class's inner-class scope, and a top-level class through the package fragment for
     * its parent name.
     */
    fun resolveClass(javaClass: JavaClass): ClassDescriptor? {
        val reflectClass = javaClass as ReflectJavaClass
        val fqName = reflectClass.fqName
        var result: ClassDescriptor? = null
        val outerClass = reflectClass.outerClass
        if (outerClass != null) {
            val outerDescriptor = resolveClass(outerClass)
            val scope = outerDescriptor?.unsubstitutedInnerClassesScope
            val classifier = scope?.getContributedClassifier(reflectClass.name, LookupLocation.FROM_JAVA_LOADER)
            // If the outer class cannot be resolved, or its scope has no class with this name,
            // null is returned, and the package lookup is never tried for a nested class.
            return if (classifier is ClassDescriptor) classifier else result
        }
        // A class with no fully qualified name cannot be looked up by package, so null is
        // returned.
        if (fqName == null) {
            return null
        }
        val provider = primary as JavaPackageFragmentProvider
        val parent = fqName.parent()
        // Only the first fragment for the parent package is searched; for example, a.b.C is looked
        // up in a fragment of a.b, and if there is no fragment the result stays null.
        val fragment = provider.getPackageFragments(parent).firstOrNull() as JavaPackageFragment?
        if (fragment != null) {
            val classScope = fragment.getMemberScope()
            result = classScope.getContributedClassifier(reflectClass.name, LookupLocation.FROM_JAVA_LOADER) as ClassDescriptor?
        }
        return result
    }

    /**
     * The two paths pass opposite operation codes: kind 15 queues a QueueTask with 1, any other
     * kind runs a SerialTask with 0, and scheduleRemove uses the reverse codes.
     */
    fun scheduleUpdate(auth: JSONObject, eventTrackers: HashSet<*>?, l: Long) {
        if (kind == 15) {
            (secondary as TaskQueue).enqueue(QueueTask(this, eventTrackers, auth, l, 1))
        } else {
            (secondary as Executor).execute(SerialTask(this, eventTrackers, auth, l, 0))
        }
    }

    fun scheduleRemove(auth: JSONObject, eventTrackers: HashSet<*>?, l: Long) {
        if (kind == 15) {
            (secondary as TaskQueue).enqueue(QueueTask(this, eventTrackers, auth, l, 0))
        } else {
            (secondary as Executor).execute(SerialTask(this, eventTrackers, auth, l, 1))
        }
    }

    /**
     * The holder's secondary slot must hold a TaskQueue, as it does for kind 15.
     */
    fun scheduleFlush() {
        (secondary as TaskQueue).enqueue(FlushTask(this))
    }

    /**
     * Building always fails, throwing the message stored in primary as a JsonIOException.
     */
    override fun construct(): Any {
        throw JsonIOException(primary as String)
    }

    companion object {
        /** Takes the cross-process file lock, or returns null when it cannot be taken. */
        @JvmStatic
        fun acquire(context: Context): TaggedHolder? {
            // Both are declared outside the try so the catch can release and close whatever was
            // opened before the failure.
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                val opened = RandomAccessFile(file, "rw").channel
                channel = opened
                // lock() blocks until no other process holds the lock on this file.
                lock = opened.lock()
                // Kind 13 marks a lock holder; release reads the channel from primary and the lock
                // from secondary.
                return TaggedHolder(opened, lock, 13)
            } catch (e: Throwable) {
                // Only I/O failures, Errors and an overlapping lock within this JVM are logged and
                // swallowed; any other exception is rethrown.
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                // Failures during cleanup are ignored, so the method still returns null.
                try {
                    lock?.release()
                } catch (ignored: IOException) {
                }
                try {
                    channel?.close()
                } catch (ignored: IOException) {
                }
                return null
            }
        }
    }
}

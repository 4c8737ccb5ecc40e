/*
 * Groups several unrelated helpers in one class. Each constructor stores its inputs in the untyped
 * slots primary, secondary and tertiary, and most also set a kind tag. Each method casts those
 * slots to the types it expects, so it works only on an instance built by the matching
 * constructor; a mismatched pairing fails with ClassCastException or NullPointerException. The
 * roles cover view-model lookup, AES-CMAC parameter and option builders, work-tag storage,
 * slideshow requests, settings responses and load-state merging with listener notification. The
 * companion holds stateless helpers for request headers, query parameters and choosing between
 * load states.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import org.json.JSONObject

open class MultiTypeHolder : zc6, lz9, vy7, ho6 {
    /**
     * Records which constructor built the instance; only toString reads it.
     */
    var kind = 0
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null

    constructor(store: xua, factory: uua) : this(store, factory, 0)

    /**
     * Uses the owner's own default factory when the owner is an iq3, and lo8.o() otherwise.
     */
    constructor(owner: yua) : this(
        owner.viewModelStore,
        if (owner is iq3) owner.defaultViewModelProviderFactory else lo8.o(),
        CommonUtils.defaultExtras(owner)
    )

    constructor(owner: yua, factory: uua) : this(
        owner.viewModelStore,
        factory,
        CommonUtils.defaultExtras(owner)
    )

    constructor(tertiary: Any?, primary: Any?, secondary: Any?) {
        kind = 9
        this.tertiary = tertiary
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * For kind 12, primary holds the endpoint that parseSettingsResponse names in its log lines.
     */
    constructor(endPoint: String, appId: String, apiKey: String) {
        kind = 12
        primary = endPoint
        secondary = appId
        tertiary = apiKey
    }

    constructor(resolver: ia2, kotlinClassFinder: r78) {
        kind = 16
        primary = resolver
        secondary = kotlinClassFinder
        tertiary = ConcurrentHashMap<Any, Any>()
    }

    /**
     * For kind 14, the client and brand here are read by loadSlideshow and
     * fetchSlideshowWithDetails.
     */
    constructor(apolloClient: hs, brand: Brand) {
        kind = 14
        primary = apolloClient
        secondary = brand
        tertiary = CoroutineUtils.create()
    }

    constructor(context: Context, eventName: String, bundle: Bundle) {
        kind = 13
        primary = context
        secondary = eventName
        tertiary = bundle
    }

    /**
     * For kind 0, primary is the database used by getTagsForWorkSpec and insertWorkTags, and
     * insertWorkTags inserts through the secondary helper.
     */
    constructor(db: vg8) {
        kind = 0
        primary = db
        secondary = p72(this, db, 6)
        tertiary = gx9(this, db, 2)
    }

    /**
     * Kinds 6 and 7 leave all three slots null, as the set-then-build methods expect. Kind 8
     * presets only tertiary to ue.e, so buildParameters then needs just a key size and a tag size.
     * Every other kind prepares for updateState: a listener list, a state from pa1.d(null), and a
     * d38 built on that state.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 6 && kind != 7) {
            if (kind != 8) {
                primary = CopyOnWriteArrayList<Any?>()
                val state = pa1.d(null)
                secondary = state
                tertiary = d38(state)
            } else {
                primary = null
                secondary = null
                tertiary = ue.e
            }
        }
    }

    /**
     * For kind 5, tertiary is built from this before primary is assigned. post hands its runnables
     * to the f19 wrapper around the executor.
     */
    constructor(service: ExecutorService) {
        kind = 5
        secondary = Handler(Looper.getMainLooper())
        tertiary = d5b(this, 0)
        primary = f19(service)
    }

    constructor(tertiary: lp7, secondary: lp7) {
        kind = 2
        this.tertiary = tertiary
        this.secondary = secondary
    }

    /**
     * For kind 3, the view-model store, factory and default creation extras are all read by
     * createViewModelWithKey.
     */
    constructor(store: xua, factory: uua, defaultCreationExtras: vu1) {
        kind = 3
        primary = store
        secondary = factory
        tertiary = defaultCreationExtras
    }

    /**
     * The flags argument is ignored, and the extras default to tu1.b.
     */
    constructor(store: xua, factory: uua, flags: Int) : this(store, factory, tu1.b)

    /**
     * The argument is ignored; the result is a kind 8 builder.
     */
    constructor(o: Any?) : this(8)

    /**
     * Swaps the arguments so that both orders reach the same kind 10 setup.
     */
    constructor(requestFactory: qp5, url: String?) : this(url, requestFactory)

    constructor(url: String?, requestFactory: qp5) {
        val logger = d03.k_3
        kind = 10
        // A null url is rejected before any slot is written.
        if (url == null) {
            throw IllegalArgumentException("url must not be null.")
        }
        tertiary = logger
        secondary = requestFactory
        primary = url
    }

    /**
     * For kind 15, primary stays null; the controller in secondary is what
     * isRewardedVideoAvailable queries.
     */
    constructor(context: Context, gi: gi8) {
        kind = 15
        val controller: pk8 = zm8(this, context, gi)
        secondary = controller
        controller.f(an8(this))
    }

    /**
     * Builds a kind 7 instance with every slot null.
     */
    constructor() : this(7)

    /**
     * Passes the primary array, the offset in secondary[0] and the length to source.read, then
     * adds length to that offset, so an offset of 4 with a length of 10 becomes 14. The source is
     * closed in finally, and if read throws, the offset stays unchanged.
     */
    override fun a(source: uy7, length: Int) {
        try {
            source.read(primary as ByteArray, (secondary as IntArray)[0], length)
            (secondary as IntArray)[0] += length
        } finally {
            source.close()
        }
    }

    override fun m(): Any? {
        StringUtils.fail(primary)
    }

    override fun toString(): String {
        return when (kind) {
            0 -> super.toString()
            // Prints the first nine entries of h from the uh9 in primary, when one is present,
            // followed by that object. Every other kind uses the default text.
            2 -> {
                var s = "[ "
                if (primary as uh9? != null) {
                    for (i in 0 until 9) {
                        s = s + (primary as uh9).h[i] + " "
                    }
                }

                s + "] " + (primary as uh9?)
            }
            else -> super.toString()
        }
    }

    /**
     * Returns one entry per row of the query and keeps a NULL tag as a null entry. The cursor is
     * closed and the statement released in finally, even when reading fails.
     */
    fun getTagsForWorkSpec(workSpecId: String?): ArrayList<String?> {
        val yg = yg8.a(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (workSpecId == null) yg.F(1) else yg.d(1, workSpecId)
        (primary as vg8).b()
        val cursor = CommonUtils.query(primary as vg8, yg)

        val list: ArrayList<String?>
        try {
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                list.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
        } finally {
            cursor.close()
            yg.release()
        }
        return list
    }

    fun setTagSize(i: Int) {
        // Accepts 10 through 16 inclusive, so 9 or 17 throws.
        if (i in 10..16) {
            secondary = i

            return
        }

        throw GeneralSecurityException("Invalid tag size for AesCmacParameters: $i")
    }

    fun setKeySize(i: Int) {
        // Sizes are in bytes and only 16 or 32 are accepted. The error message reports bits, so a
        // rejected 24 appears as 192.
        if (i == 16 || i == 32) {
            primary = i

            return
        }

        throw InvalidAlgorithmParameterException(
            String.format(
                "Invalid key size %d; only 128-bit and 256-bit AES keys are supported",
                (i * 8)
            )
        )
    }

    fun buildParameters(): ve {
        // Checks key size, then tag size, then variant, and reports only the first one that is
        // missing.
        if (primary as Int? != null) {
            if (secondary as Int? != null) {
                return if (tertiary as ue? != null) {
                    ve(
                        primary as Int,
                        secondary as Int,
                        tertiary as ue
                    )
                } else {
                    throw GeneralSecurityException("variant not set")
                }
            }

            throw GeneralSecurityException("tag size not set")
        }

        throw GeneralSecurityException("key size not set")
    }

    fun buildOptions(): kb0 {
        // Unlike buildParameters, this collects every missing name before failing. With delta and
        // flags unset, the message reads "Missing required properties: delta flags".
        var str = if (primary as Long? == null) " delta" else ""
        str += if (secondary as Long? == null) " maxAllowedDelay" else ""

        str += if (tertiary as Set<*>? == null) " flags" else ""
        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }

        return kb0(
            primary as Long,
            secondary as Long,
            tertiary as Set<*>
        )
    }

    fun post(runnable: Runnable) {
        (primary as f19).execute(runnable)
    }

    suspend fun loadSlideshow(
        id: String?,
        count: Int?,
        cursor: String?,
        option: Int?
    ): Any {
        // Exceptions become ResultFailure, while Errors and other non-Exception throwables
        // propagate to the caller.
        return try {
            val client = primary as hs
            val brand = secondary as Brand
            val input = CommonUtils.slideshowQueryInput(ContentType.SLIDESHOW, brand, count, id, cursor)
            val call = xz7.F(client.b(SlideshowRequest(input, gc5.u(option)))) as fs<*>
            val response = call.c() as ms<*>
            ResultSuccess(response)
        } catch (th: Throwable) {
            if (th !is Exception) {
                throw th
            }

            ResultFailure(th)
        }
    }

    /**
     * Recomputes next from the latest flow value on each pass and retries until flow.l returns
     * true. If the function returns a value equal to the current one, nothing is written and no
     * listener runs. A null on either side is replaced by the marker nq3.g before the l call.
     * Listeners in primary run once, after the loop, and only when the written value is non-null.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateState(screenStateHolder: (uc1?) -> uc1?) {
        val state = secondary as v86<Any?>
        var next: uc1?

        while (true) {
            val flow = state as sn9<Any?>
            var expected = flow.value
            val current = expected as uc1?
            next = screenStateHolder(current)
            if (current == next) {
                return
            }

            // the flow stores null as a marker object
            var update: Any? = nq3.g
            if (expected == null) {
                expected = update
            }
            if (next != null) {
                update = next
            }

            if (flow.l(expected, update)) {
                break
            }
        }

        if (next != null) {
            for (listener in primary as CopyOnWriteArrayList<(uc1) -> Any?>) {
                listener(next)
            }
        }
    }

    /**
     * Builds the key from the canonical name, so a.b.Foo gets
     * "androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.Foo". Local and anonymous classes have
     * no canonical name and are rejected.
     */
    fun createViewModel(modelClass: Class<*>): pua {
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")

        return createViewModelWithKey(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName")
    }

    fun createViewModelWithKey(
        modelClass: Class<*>,
        key: String
    ): pua {
        // A stored model of the requested class is reused, and c is called on it only when the
        // factory is also a wua.
        val existing = (primary as xua).a.get(key) as pua?
        if (modelClass.isInstance(existing)) {
            existing as pua
            (secondary as? wua)?.c(existing)

            return existing
        }

        // Copies the default extras and adds the key under joa.g, so the factory receives the key
        // it is creating for.
        val extras = u76(tertiary as vu1)
        extras.b(joa.g, key)

        // Falls back to the one-argument a when the factory's class does not implement b, which
        // the JVM reports as AbstractMethodError.
        val viewModel = try {
            (secondary as uua).b(modelClass, extras)
        } catch (e: AbstractMethodError) {
            (secondary as uua).a(modelClass)
        }

        // The new model replaces any entry under the key, even one of a different class, and f is
        // called on the replaced model.
        val previous = (primary as xua).a.put(key, viewModel) as pua?
        previous?.f()

        return viewModel
    }

    @Suppress("UNCHECKED_CAST")
    fun insertWorkTags(id: String, tags: Set<String>) {
        // Each tag gets its own c, n, j sequence. n runs only if the insert succeeds, and j runs
        // in finally, so a failing tag stops the loop after the earlier tags have completed.
        for (tag in tags) {
            val workTag = s5b(tag, id)

            (primary as vg8).b()

            (primary as vg8).c()
            try {
                (secondary as qr2<s5b>).A(workTag)
                (primary as vg8).n()
            } finally {
                (primary as vg8).j()
            }
        }
    }

    suspend fun fetchSlideshowWithDetails(
        remoteControl: String?,
        password: String?,
        id: String?,
        sensorModelNo: String?,
        power: String?,
        skinHash: String?,
        slideshowID: SlideshowOptions?,
        slideShowDetails: Int?,
        slideshowLength: List<*>?,
        loginTime: List<*>?
    ): Any {
        // Failures are wrapped the same way as in loadSlideshow: Exceptions become ResultFailure
        // and other throwables propagate.
        return try {
            val call = xz7.F(
                (primary as hs).b(
                    SlideshowDetailsRequest(
                        CommonUtils.slideshowDetailsInput(
                            secondary as Brand,
                            ContentType.SLIDESHOW,
                            remoteControl,
                            password,
                            id,
                            sensorModelNo,
                            power,
                            slideshowLength,
                            loginTime
                        ),
                        gc5.u(skinHash),
                        gc5.u(slideShowDetails),
                        gc5.u(slideshowID)
                    )
                )
            ) as fs<*>
            val response = call.c() as ms<*>
            ResultSuccess(response)
        } catch (th: Throwable) {
            if (th !is Exception) {
                throw th
            }

            ResultFailure(th)
        }
    }

    fun parseSettingsResponse(
        settingsResponse: vi0
    ): JSONObject? {
        val c = settingsResponse.c
        var json: JSONObject? = null
        // Only statuses 200 through 203 are parsed. Any other status is logged with the endpoint
        // from primary and returns null.
        if (c != 200 && c != 201 && c != 202 && c != 203) {
            val message = "Settings request failed; (status: $c) from " + (primary as String?)
            Log.e("FirebaseCrashlytics", message, null)
        } else {
            val str = settingsResponse.b
            try {
                json = JSONObject(str)
            } catch (th: Exception) {
                // a malformed body leaves the result null
                Log.w("FirebaseCrashlytics", "Failed to parse settings JSON from " + (primary as String?), th)
            }
        }

        return json
    }

    fun isRewardedVideoAvailable(): Boolean {
        // Returns false whenever controller.c() is false. Otherwise it returns true when the
        // current element's D is REWARDED_VIDEO, or else when that element has a non-null u whose
        // k is REWARDED_VIDEO.
        val controller = secondary as pk8
        val isRewarded = controller.c() && controller.b.currentAdElement.D == mj8.REWARDED_VIDEO

        return if (controller.c() && controller.b.currentAdElement.u != null && !isRewarded) {
            controller.b.currentAdElement.u.k as mj8 == mj8.REWARDED_VIDEO
        } else {
            isRewarded
        }
    }

    companion object {
        @JvmStatic
        fun selectState(
            previous: m75,
            sourceRefresh: m75,
            source: m75,
            remote: m75?
        ): m75 {
            // Without a remote state, the source state wins. Otherwise remote is chosen unless
            // previous is a k75; in that case previous is kept, except when sourceRefresh and
            // remote are both l75 or remote is a j75.
            if (remote == null) {
                return source
            }

            return if (previous !is k75 || (sourceRefresh is l75 && remote is l75) || remote is j75) {
                remote
            } else {
                previous
            }
        }

        @JvmStatic
        fun addHeaders(
            request: ho8,
            settingsRequest: l49
        ) {
            // putHeader skips null values, so a missing request field adds no header rather than
            // an empty one.
            putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", settingsRequest.b)
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.6.1")
            putHeader(request, "Accept", "application/json")
            putHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", settingsRequest.d)
            putHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", settingsRequest.e as String?)
            putHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", settingsRequest.f as String?)
            putHeader(
                request,
                "X-CRASHLYTICS-INSTALLATION-ID",
                (settingsRequest.j as ez3).b().a
            )
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun putHeader(request: ho8, s: String, s1: String?) {
            if (s1 == null) {
                return
            }

            (request.d as MutableMap<String, String>).put(s, s1)
        }

        @JvmStatic
        fun buildQueryParams(settingsRequest: l49): HashMap<String, String?> {
            val hashMap = HashMap<String, String?>()
            // build_version and display_version are stored even when null, whereas instance is
            // added only when it is non-empty.
            hashMap.put("build_version", settingsRequest.i as String?)
            hashMap.put("display_version", settingsRequest.h as String?)
            hashMap.put("source", settingsRequest.c.toString())
            val g = settingsRequest.g as String?
            if (!TextUtils.isEmpty(g)) {
                hashMap.put("instance", g)
            }
            return hashMap
        }

        @JvmStatic
        fun mergeStates(
            holder: MultiTypeHolder,
            previous: uc1?,
            source: o75,
            mediator: o75?
        ): uc1 {
            // A missing previous state defaults to l75.c, and the source's refresh state serves as
            // sourceRefresh in all three calls.
            val incomplete = l75.c
            val refresh = selectState(previous?.a ?: incomplete, source.a, source.a, mediator?.a)
            val prepend = selectState(previous?.b ?: incomplete, source.a, source.b, mediator?.b)
            val append = selectState(previous?.c ?: incomplete, source.a, source.c, mediator?.c)
            return uc1(refresh, prepend, append, source, mediator)
        }
    }
}

/*
 * Wraps one target object with an integer type tag chosen by the constructor. Each method casts
 * target to the class it expects, so a method only works on an instance built with the matching
 * constructor. Most methods forward to the wrapped banner, rewarded ad, monitor, swipe behavior,
 * kr2 or s8b, and check or set state flags around the call. The lq5 constructor walks a chain of
 * lq5 edges and encodes each into bytes inserted at the front of a list. It then adds length
 * prefixes, mode-switch codewords, per-byte scrambling and padding, and stores the finished
 * ByteArray in target.
 */
package unnamed

import android.app.Activity
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.gson.internal.bind.TreeTypeAdapter
import com.pubmatic.sdk.common.log.POBLog
import com.pubmatic.sdk.monitor.POBMonitor
import java.lang.reflect.Field
import java.net.URL
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import kotlin.math.ceil
import kotlin.math.min
import org.json.JSONObject

/**
 * target is cast without checks in every method, so calling a method meant for a different tag
 * throws ClassCastException; type itself is read only by handlePendingAction and toString.
 */
class MultiTypeWrapper(@JvmField var target: Any?, @JvmField var type: Int) : o7, ay0, zq2, aj, SuccessContinuation<Void, Boolean>, d17, g37, j37 {
    /**
     * The Int argument is ignored; the wrapper is tagged 5 with no target.
     */
    constructor(i: Int) : this(null, 5)
    constructor(ty: BannerView2) : this(ty, 24)
    constructor(n: n07) : this(n, 25)
    constructor(d: RewardedAd2) : this(d, 26)
    constructor(adapter: TreeTypeAdapter<*>) : this(adapter, 18)
    constructor(creators: s88) : this(creators, 22)
    constructor(field: Field) : this(field, 17)
    constructor() : this(null, 15)
    constructor(kr: kr2) : this(kr, 10)
    /**
     * target stays null until the last step replaces it with the encoded ByteArray. Because every
     * block is inserted at index 0, out is built back to front, and the block of each later edge
     * ends up in front of the earlier ones.
     */
    constructor(lq: lq5) : this(null, 19) {
        val header = lq.a
        val out = ArrayList<Byte>()
        val markers = ArrayList<Int>()
        val markerCounts = ArrayList<Int>()
        var mCurBlockSize = 0
        // When lq.b is 2, 3 or 4 and lq.e() is not 1, a 254 codeword is put in first and counted
        // into the current run's size.
        if (lq.b == 2 ||
            lq.b == 3 ||
            lq.b == 4
        ) {
            if (lq.e() != 1) {
                mCurBlockSize = prependBytesReversed(lq5.a(254), out)
            }
        }
        // Each pass encodes one edge by the index ExceptionUtils.A gives for its encoding and
        // prepends those bytes. When the next edge is missing or uses another encoding, the run is
        // closed with a length prefix for encoding 6 and then a mode-switch sequence.
        var edge: lq5? = lq
        while (edge != null) {
            var block = ByteArray(0)
            val encoding = edge.b
            val length = edge.d
            var offset = edge.c
            val input = edge.a
            when (ExceptionUtils.A(encoding)) {
                1 -> {
                    block = edge.d(input.c, true)
                }
                2 -> {
                    block = edge.d(input.c, false)
                }
                3 -> {
                    // Three input characters become two bytes, so a length of 6 gives a 4-byte
                    // buffer filled by three lq5.k calls over mapped characters.
                    val eciBuffer = ByteArray(length / 3 * 2)
                    var i = 0
                    while (i < eciBuffer.size) {
                        val charIndex = nl5.C(i, 2, 3, offset)
                        lq5.k(
                            eciBuffer, i,
                            lq5.j(input.charAt(charIndex)),
                            lq5.j(input.charAt(charIndex + 1)),
                            lq5.j(input.charAt(charIndex + 2))
                        )
                        i += 2
                    }
                    block = eciBuffer
                }
                4 -> {
                    // Four 6-bit values pack into three bytes; a length of 5 gives ceil(5/4.0) = 2
                    // groups and a 6-byte block.
                    val numberOfThirds = ceil(length / 4.0).toInt()
                    block = ByteArray(numberOfThirds * 3)
                    val end = min(
                        length + offset - 1,
                        input.b.size - 1
                    )
                    var index = 0
                    while (index < block.size) {
                        var i = 0
                        val tmp = IntArray(4)
                        while (i < 4) {
                            if (offset <= end) {
                                tmp[i] = input.charAt(offset).code and 0x3f
                                offset++
                            } else {
                                // offset is not advanced here, so once it reaches end + 1 every
                                // remaining slot takes 0x1f; 0x00 is used only when offset lies
                                // further past end.
                                tmp[i] = if (offset == end + 1) 0x1f else 0x00
                            }
                            ++i
                        }
                        // With all four slots equal to 1, value is 0x41041, which splits into the
                        // bytes 0x04, 0x10 and 0x41.
                        val value = tmp[0] shl 18 or (tmp[1] shl 12) or (tmp[2] shl 6) or tmp[3]
                        block[index] = (value shr 16 and 0xFF).toByte()
                        block[index + 1] = (value shr 8 and 0xFF).toByte()
                        block[index + 2] = (value and 0xFF).toByte()
                        index += 3
                    }
                }
                5 -> {
                    block = lq5.a(input.charAt(offset).code)
                }
                0 -> {
                    // The branches are tested in order and the first match wins, so the two-digit
                    // case applies only when neither earlier test holds.
                    when {
                        input.b(offset) -> {
                            block = lq5.b(241, input.a(offset) + 1)
                        }
                        gj8.e0(input.charAt(offset), input.c) -> {
                            block = lq5.b(235, input.charAt(offset).code - 127)
                        }
                        length == 2 -> {
                            // For the digits "4" and "7", tens is 40 and the byte is 55 + 40 + 82
                            // = 177; offset is advanced so the second digit is read.
                            val tens = (input.charAt(offset).code - 48) * 10
                            offset++
                            block = lq5.a(input.charAt(offset).code + tens + 82)
                        }
                        input.f(offset) -> {
                            block = lq5.a(232)
                        }
                        else -> {
                            // A plain character becomes its code plus one, so 'A' (65) becomes 66.
                            block = lq5.a(input.charAt(offset).code + 1)
                        }
                    }
                }
            }
            // mCurBlockSize sums the bytes of the current run of same-encoding edges, including
            // any prefix added when the run started.
            mCurBlockSize += prependBytesReversed(block, out)
            val next = edge.e
            if (next == null || next.b != encoding) {
                if (encoding == 6) {
                    // A run of up to 249 bytes gets a one-byte length. For 300, 50 is inserted
                    // first and then 300 / 250 + 249 = 250 in front of it, so the run begins 250,
                    // 50 and counts 302.
                    if (mCurBlockSize <= 249) {
                        out.add(0, mCurBlockSize.toByte())
                        ++mCurBlockSize
                    } else {
                        out.add(0, (mCurBlockSize % 250).toByte())
                        out.add(0, (mCurBlockSize / 250 + 249).toByte())
                        mCurBlockSize += 2
                    }
                    // The list size is stored, not an index, because later inserts at the front
                    // shift indexes but keep the distance from the end fixed.
                    markers.add(out.size)
                    markerCounts.add(mCurBlockSize)
                }
                // The switch sequence depends on edge.h(). For h() indexes 0 and 5 it is a single
                // byte chosen by the run's encoding. For indexes 1 to 3 it is emitted only when
                // the encoding differs from h(), and is 254 alone or 254 followed by the
                // encoding's byte.
                val latchToNextMode = when (ExceptionUtils.A(edge.h())) {
                    0, 5 -> when (ExceptionUtils.A(encoding)) {
                        1 -> lq5.a(230)
                        2 -> lq5.a(239)
                        3 -> lq5.a(238)
                        4 -> lq5.a(240)
                        5 -> lq5.a(231)
                        else -> ByteArray(0)
                    }
                    1, 2, 3 -> if (encoding != edge.h()) {
                        when (ExceptionUtils.A(encoding)) {
                            0 -> lq5.a(254)
                            1 -> lq5.b(254, 230)
                            2 -> lq5.b(254, 239)
                            3 -> lq5.b(254, 238)
                            4 -> lq5.b(254, 240)
                            5 -> lq5.b(254, 231)
                            else -> ByteArray(0)
                        }
                    } else {
                        ByteArray(0)
                    }
                    else -> ByteArray(0)
                }
                prependBytesReversed(latchToNextMode, out)

                // The size resets so the next run's length prefix counts only its own bytes.
                mCurBlockSize = 0
            }
            edge = next

        }

        // These bytes, and the 232 below, are prepended after all edges, so they end up at the
        // very front; 232 lands before 236 or 237.
        when (header.e) {
            5 -> {
                prependBytesReversed(lq5.a(236), out)
            }
            6 -> {
                prependBytesReversed(lq5.a(237), out)
            }
        }

        if (header.c > 0) {
            prependBytesReversed(lq5.a(232), out)
        }

        // Randomize the bytes of each marked block.
        for (index in markers.indices) {
            // blockStart is where the run's length prefix now sits, and the next markerCounts
            // bytes are the prefix plus the run's data.
            val blockStart = out.size - markers[index]
            val rsIndex = markerCounts[index]
            for (i in 0 until rsIndex) {
                val codeWordIndex = blockStart + i
                // A byte of 10 at index 0 gets 1 * 149 % 255 + 1 = 150 added, giving 160; sums
                // above 255 wrap by subtracting 256.
                var code = (out[codeWordIndex].toInt() and 0xFF) + (codeWordIndex + 1) * 149 % 255 + 1
                if (code > 255) {
                    code -= 256
                }
                out[codeWordIndex] = code.toByte()
            }
        }

        // lq.g gives the target length for the current size; if out is shorter, one 129 byte is
        // added first, then computed pad bytes.
        val encodedCodeword = lq.g(out.size)
        if (out.size < encodedCodeword) {
            out.add((-127).toByte())
        }

        while (out.size < encodedCodeword) {
            // When out.size is 5, random is 6 * 149 % 253 = 135; 135 + 130 = 265 exceeds 254, so
            // the byte becomes 135 - 124 = 11.
            val random = (out.size + 1) * 149 % 253
            var code = random + 130
            if (code > 254) {
                code = random - 124
            }
            out.add(code.toByte())
        }
        val codewordBytes = ByteArray(out.size)
        target = codewordBytes
        for (index in out.indices) {
            codewordBytes[index] = out[index]
        }
    }

    override fun logIconClickFailure(s: String) {
        POBLog.warn("POBVideoRenderer", ExceptionUtils.i("Unable to open icon click url :", s))
    }

    override fun invalidateConsole() {
        val monitor = target as POBMonitor
        monitor.invalidateMonitorConsole()
    }

    /**
     * The check on i.h() runs before anything is sent. L() is tried when m is false or n is true,
     * and any exception it throws is swallowed. The event is published only when m is true and n
     * is false, and p makes a second send throw.
     */
    fun sendImpressionEvent() {
        FragmentTransactions.r(target as s8b)
        if (!(target as s8b).i.h()) {
            throw IllegalStateException("Impression event is not expected from the Native AdSession")
        }
        if (!(target as s8b).m || (target as s8b).n) {
            try {
                (target as s8b).L()
            } catch (ignored: Exception) {
            }
        }
        if ((target as s8b).m && !(target as s8b).n) {
            if ((target as s8b).p) {
                throw IllegalStateException("Impression event can only be sent once")
            }
            (target as s8b).l.t()
            (target as s8b).p = true
        }
    }

    override fun dismissView(view: View): Boolean {
        // The view is dismissed only when w(view) accepts it; the method returns false otherwise
        // and leaves the view unchanged.
        if ((target as SwipeDismissBehavior<View>).w(view)) {
            val isRtl = rsa.d(view) == 1
            val swipeDirection = (target as SwipeDismissBehavior<View>).e

            // Direction 0 in right-to-left layout, or 1 in left-to-right, slides the view left by
            // its width; every other case slides it right.
            view.offsetLeftAndRight(if (swipeDirection == 0 && isRtl || swipeDirection == 1 && !isRtl) -view.width else view.width)
            view.alpha = 0f
            (target as SwipeDismissBehavior<View>).b?.v(view)
            return true
        }
        return false
    }

    override fun drawIcon(canvas: Canvas) {
        (target as oi5).a.draw(canvas)
    }

    /**
     * This always throws NullPointerException after reading the target's class.
     */
    override fun unsupported() {
        val controller = target as t07
        controller.javaClass
        throw NullPointerException()
    }


    override fun completeIfPending() {
        val viewabilityTracker = target as f47
        // a() runs only while the tracker's i flag is false.
        if (!viewabilityTracker.i) {
            viewabilityTracker.a()
        }
    }

    override fun handlePendingAction() {
        when (type) {
            23 -> {
                // Type 23 wraps a POBMonitor and adds its button only if the delegate's weak
                // reference still holds an Activity; every other type is treated as a BannerView2.
                val activity = (target as POBMonitor).monitorUIDelegate.a
                val currentActivity = activity?.get() as Activity?
                if (currentActivity != null) {
                    (target as POBMonitor).addButton((target as POBMonitor).monitorUIDelegate.a?.get() as Activity?)
                }
                return
            }
            else -> {
                POBLog.debug("POBBannerView", "PartnerBidWin")
                // The last bid request is marked with x = true before the partner win is handled.
                val lastRequest = BidManager.l((target as BannerView2).t)
                if (lastRequest != null) {
                    lastRequest.x = true
                    t34.n0(lastRequest.f, true)
                    val adServerWin = lastRequest.f

                    // An existing p is dropped when both g and the request's f are set, so it is
                    // rebuilt from the bid manager below.
                    if ((target as BannerView2).g != null && adServerWin != null) {
                        (target as BannerView2).p = null
                    }
                    // p stays null if there is no bid manager or no ads for the request's g.
                    if ((target as BannerView2).p == null) {
                        var partnerBid: oy6? = null
                        val bidManager = (target as BannerView2).e
                        if (bidManager != null) {
                            val ads = bidManager.k(lastRequest.g)
                            if (ads != null) {
                                partnerBid = oy6(
                                    w27(ads.b, lastRequest.c(), 0)
                                )
                            }
                        }
                        (target as BannerView2).p = partnerBid
                    }
                    BannerView2.d((target as BannerView2), (target as BannerView2).p, lastRequest)
                }
                val bid = (target as BannerView2).t
                // A server-side loss (error 3002) is reported only when bid.i is set, u exists and
                // bid.e is null.
                if (bid != null && bid.i && (target as BannerView2).u != null && bid.e == null) {
                    (target as BannerView2).b(q81(3002, "Bid loss due to server side auction."), (target as BannerView2).u)
                }
            }
        }
    }

    fun sendLoadedEvent() {
        FragmentTransactions.e(target as s8b)
        if (!(target as s8b).i.h()) {
            throw IllegalStateException("Impression event is not expected from the Native AdSession")
        }
        // q makes the loaded event one-shot; publisher.a == 1 selects which helper publishes it.
        if ((target as s8b).q) {
            throw IllegalStateException("Loaded event can only be sent once")
        }

        val publisher = (target as s8b).l
        if (publisher.a == 1) {
            ea1.h.j(publisher.u(), "publishLoadedEvent")
        } else {
            AnalyticsSettings.instance.D0(publisher.u(), "publishLoadedEvent")
        }
        (target as s8b).q = true
    }

    fun sendLoadedEventWithData(properties: e4a) {
        FragmentTransactions.e(target as s8b)
        if (!(target as s8b).i.h()) {
            throw IllegalStateException("Impression event is not expected from the Native AdSession")
        }
        // properties.a() runs before the one-shot check, so it is called even when the method then
        // throws.
        val jSONObject: JSONObject = properties.a()
        if ((target as s8b).q) {
            throw IllegalStateException("Loaded event can only be sent once")
        }
        (target as s8b).l.n(jSONObject)
        (target as s8b).q = true
    }

    @Throws(GeneralSecurityException::class)
    override fun getSecurityProvider(s: String): Any? {
        // Providers are tried in this fixed order and the first one whose kr2.e call succeeds
        // wins; names not installed are skipped.
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers = ar2.b
        val availableProviders = ArrayList<Provider>()
        for (providerName in providerNames) {
            val provider = Security.getProvider(providerName)
            if (provider != null) {
                availableProviders.add(provider)
            }
        }
        var firstException: Exception? = null
        for (provider in availableProviders) {
            try {
                return (target as kr2).e(s, provider)
            } catch (e: Exception) {
                // Only the first failure is kept as the cause; if no listed provider is installed,
                // the cause is null.
                if (firstException == null) {
                    firstException = e
                }
            }
        }
        throw GeneralSecurityException("No good Provider found.", firstException)
    }

    override fun logAppEvent(bundle: Bundle) {
        val analyticsConnector = target as wi
        (analyticsConnector as xi).a("clx", "_ae", bundle)
    }

    fun handleAdError(q: q81) {
        // An error counts as a load failure unless the ad is SHOWING or SHOWN; only load failures
        // reset the state to DEFAULT.
        val isErrorBeforeShowing = (target as RewardedAd2).d != AdState2.SHOWING && (target as RewardedAd2).d != AdState2.SHOWN
        if ((target as RewardedAd2).b != null && isErrorBeforeShowing) {
            (target as RewardedAd2).b.javaClass
        }
        BidManager.l((target as RewardedAd2).j)
        if (isErrorBeforeShowing) {
            (target as RewardedAd2).d = AdState2.DEFAULT
            POBLog.error("POBRewardedAd", StringUtils2.s("Failed to receive ad with error - ", q))
        } else {
            (target as RewardedAd2).javaClass
            POBLog.error("POBRewardedAd", "Failed to show ad with error - $q")
        }
    }

    fun createComponent(): ShareIntentBuilder {
        // This requires a target of this same class and throws IllegalStateException when it is
        // null.
        val module = target as MultiTypeWrapper?
        if (module == null) {
            throw IllegalStateException(MultiTypeWrapper::class.java.canonicalName.toString() + " must be set")
        }
        // Providers are wired in dependency order, since each later one takes the earlier fields;
        // reordering would pass nulls.
        val builder = ShareIntentBuilder()
        builder.a = builder
        val instanceProvider = leb(module)
        builder.b = instanceProvider
        val providerC = xcb.a(aeb(instanceProvider, 1))
        builder.c = providerC
        builder.d = xcb.a(q72(10, builder.b as zcb, providerC))
        val providerE = xcb.a(odb(builder.b as zcb, 0))
        builder.e = providerE
        val providerF = xcb.a(ho8(builder.d as zcb, providerE, builder.b as zcb))
        builder.f = providerF
        builder.g = xcb.a(odb(providerF, 1))
        return builder
    }

    override fun then(o: Void?): Task<Boolean> {
        // The input is ignored and the result is always an already completed Task holding true.
        return Tasks.forResult(true)
    }

    override fun toString(): String {
        return when (type) {
            // Only tags 17 and 16 print the wrapped Field or URL; every other tag uses the default
            // toString.
            15 -> super.toString()
            17 -> (target as Field).toString()
            16 -> (target as URL).toString()
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun prependBytesReversed(bs: ByteArray, list: ArrayList<Byte>): Int {
            for (i in bs.indices.reversed()) {
                list.add(0, bs[i])
            }
            return bs.size
        }
    }
}

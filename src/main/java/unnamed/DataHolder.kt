/*
 * Keeps two untyped slots, payload and extra, whose meaning depends on the role picked by the
 * constructor and recorded in kind. Each method casts those slots to the types its own role needs,
 * so calling it on a holder built for another role fails with a cast error. The roles include
 * scanning a byte window for a seek target (timestamp adjuster plus a reusable buffer), forwarding
 * chip-group changes, a one-shot Timer, converting a WebResourceError in both directions with
 * caching, and billing-receiver teardown. The class also runs a stored Callable as a task
 * continuation.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import android.view.View
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import android.webkit.WebResourceError

import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.chip.ChipGroup
import com.pubmatic.sdk.common.log.POBLog

import java.util.Collections
import java.util.Objects

import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.concurrent.Callable

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

class DataHolder(var kind: Int, var payload: Any?, var extra: Any?) : SeekMapSource,
    CheckedChangeListener, Continuation<Any?, Any?> {

    /**
     * Only kinds 14 and 15 fill the slots, each with a component and a second object built around
     * it; every other kind leaves both slots null.
     */
    constructor(kind: Int) : this(kind, null, null) {
        if (kind == 14) {
            val component = PrimaryComponent(0)
            this.payload = component
            this.extra = LinkedComponent(component, 15)
        } else if (kind == 15) {
            val component = LinkedComponent(17)
            this.payload = component
            this.extra = ComponentWrapper(component)
        }
    }

    constructor(payload: Any?, kind: Int) : this(kind, null, null) {
        // Any kind other than 21 wraps the value as Pair(Int.MIN_VALUE, payload) in a new state
        // object and pairs it with a BackStack. Kind 21 keeps the raw value together with the
        // thread that built the holder.
        if (kind != 21) {
            val sn = ProgressAnimator.createState(Pair(Int.MIN_VALUE, payload))
            this.payload = sn
            this.extra = BackStack(sn, 2)
        } else {
            this.payload = payload
            this.extra = Thread.currentThread()
        }
    }

    constructor(extra: Any?, payload: Any?, kind: Int) : this(kind, payload, extra)

    @Throws(IOException::class)
    override fun seek(input: PositionedInput, timeUs: Long): SeekResult {
        val buffer = extra as ParsableBuffer
        val position = input.getPosition()
        val bytesToSearch = minOf(20000L, input.getLength() - position).toInt()
        buffer.ensureCapacity(bytesToSearch)
        input.read(0, buffer.data, bytesToSearch)

        var firstScrPosition = -1
        var lastScrPosition = -1
        // This value is the "no timestamp" sentinel, both from TimestampReader and for "nothing
        // recorded yet".
        var lastScrTimeUs = -9223372036854775807L

        while (buffer.bytesLeft() >= 4) {
            val data = buffer.data
            val pos = buffer.position
            val p = PacketHelper.peekInt(pos, data)

            if (p != 442) {
                // Without the marker, the scan advances a single byte, so a marker at any offset
                // is found.
                buffer.skip(1)
            } else {
                buffer.skip(4)
                val read = TimestampReader.read(buffer)

                if (read != -9223372036854775807L) {
                    val absoluteTimeUs = (this.payload as TimestampAdjuster).adjust(read)
                    if (absoluteTimeUs > timeUs) {
                        // The target lies before the first timestamp in the window. Otherwise the
                        // scan goes back to the offset saved right after the previous timestamp.
                        return if (lastScrTimeUs == -9223372036854775807L) {
                            SeekResult(-1, absoluteTimeUs, position)
                        } else {
                            SeekResult(0, -9223372036854775807L, position + lastScrPosition)
                        }
                    }

                    if (100000L + absoluteTimeUs > timeUs) {
                        return SeekResult(0, -9223372036854775807L, position + buffer.position)
                    }

                    lastScrPosition = buffer.position
                    lastScrTimeUs = absoluteTimeUs
                }

                val limit = buffer.limit

                // The marker is followed by 9 bytes and one byte whose low 3 bits give extra bytes
                // to skip. When that header runs past the window, the scan jumps to the end.
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit)
                } else {
                    buffer.skip(9)
                    val l = buffer.readUnsignedByte() and 7

                    if (buffer.bytesLeft() < l) {
                        buffer.setPosition(limit)
                    } else {
                        buffer.skip(l)

                        if (buffer.bytesLeft() >= 4) {
                            val data2 = buffer.data
                            val pos2 = buffer.position
                            // An optional block marked 443 carries a 2-byte length and is skipped
                            // whole. If it is truncated, the loop restarts at the limit and ends.
                            if (PacketHelper.peekInt(pos2, data2) == 443) {
                                buffer.skip(4)
                                val nextStartCodePacketLength = buffer.readUnsignedShort()

                                if (buffer.bytesLeft() < nextStartCodePacketLength) {
                                    buffer.setPosition(limit)
                                    firstScrPosition = buffer.position
                                    continue
                                } else {
                                    buffer.skip(nextStartCodePacketLength)
                                }
                            }

                            // Skips consecutive length-prefixed blocks whose first three bytes are
                            // 00 00 01. It stops at markers 442 or 441, and each jump is clamped
                            // to the buffer limit.
                            while (buffer.bytesLeft() >= 4) {
                                val data3 = buffer.data
                                val pos3 = buffer.position
                                val nextStartCode = PacketHelper.peekInt(pos3, data3)
                                if (nextStartCode == 442 || nextStartCode == 441 || nextStartCode ushr 8 != 1) {
                                    break
                                }

                                buffer.skip(4)

                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit)
                                    break
                                }

                                val nextStartCodePacketLength2 = buffer.readUnsignedShort()
                                val skipLength = minOf(buffer.limit, buffer.position + nextStartCodePacketLength2)
                                buffer.setPosition(skipLength)
                            }
                        } else {
                            buffer.setPosition(limit)
                        }
                    }
                }

                // This records the end of the most recent marker's data, not the first one, for
                // the fall-through result.
                firstScrPosition = buffer.position
            }
        }

        // Every timestamp seen was more than 100,000 µs before the target. Type -2 reports the
        // last one and points past the data scanned.
        return if (lastScrTimeUs != -9223372036854775807L) {
            SeekResult(-2, lastScrTimeUs, position + firstScrPosition.toLong())
        } else {
            SeekResult.NONE
        }
    }

    override fun onCheckedChanged(group: ChipGroup, list: ArrayList<Int>) {
        // The method ignores both arguments and reads the group held in extra. It forwards that
        // group's checkedChipId to the listener in payload only when the group's h.b flag is set.
        if ((this.extra as ChipGroup).h.b) {
            ExceptionUtils.checkValue(this.payload)
            (this.payload as ChipGroup.OnCheckedChangeListener)
                .onCheckedChanged(this.extra as ChipGroup, (this.extra as ChipGroup).checkedChipId)
        }
    }

    /**
     * Clearing extra makes repeated calls no-ops and lets startTimer call this unconditionally.
     */
    fun cancelTimer() {
        if (this.extra != null) {
            (this.extra as Timer).cancel()
            (this.extra as Timer).purge()
            this.extra = null
        }
    }

    override fun writePadding() {
        val buffer = extra as ParsableBuffer
        val f = ArrayUtils.emptyBytes
        // Appends the whole ArrayUtils.emptyBytes array, with the length taken from the array
        // itself.
        buffer.append(f.size, f)
    }

    constructor(payload: PayloadSource) : this(18, payload, null)

    /**
     * The receiver is created with a reference back to this holder; unregisterReceiver later
     * reaches it through that path.
     */
    constructor(b: Context, nx: Listener) : this(4, b, null) {
        this.extra = BillingReceiver(this, nx)
    }

    constructor(b: AnalyticsTracker) : this(16, b, null)

    constructor(b: DeletionComponent, c: EnvHelper) : this(17, b, c)

    constructor(c: EventAdapter) : this(22, AnalyticsSettings.defaultAdapter, c)

    constructor(b: AdConfig3) : this(0, b, null)

    /**
     * Takes the kind-2 path, so payload wraps Pair(Int.MIN_VALUE, null).
     */
    constructor() : this(null, 2)

    /**
     * After this, any method that casts a slot to a non-null type throws.
     */
    fun reset() {
        this.payload = null
        this.extra = null
    }

    /**
     * The Int argument is ignored.
     */
    constructor(b: TimestampAdjuster, i: Int) : this(b)

    /**
     * The buffer is reused by every seek call and is grown there by ensureCapacity.
     */
    constructor(b: TimestampAdjuster) : this(7, b, null) {
        this.extra = ParsableBuffer()
    }

    constructor(b: RegistrySource) : this(13, b, null) {
        this.extra = Collections.synchronizedMap(HashMap<Any?, Any?>())
    }

    constructor(b: WebResourceError) : this(3, b, null)

    constructor(b: InvocationHandler) : this(3, null, null) {
        this.extra = ViewMessages.createProxy(WebResourceErrorBoundaryInterface::class.java, b) as WebResourceErrorBoundaryInterface
    }

    constructor(context: Context, c: String?, s: String?) : this(10, null, null) {
        // A null keyset name is rejected before any slot is set. A null file name selects the
        // default shared preferences; otherwise the named file opens in mode 0,
        // Context.MODE_PRIVATE.
        if (c == null) {
            throw IllegalArgumentException("keysetName cannot be null")
        } else {
            this.extra = c
            val applicationContext = context.applicationContext
            if (s == null) {
                this.payload = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
            } else {
                this.payload = applicationContext.getSharedPreferences(s, 0).edit()
            }
        }
    }

    companion object {
        @JvmField
        var instance: DataHolder? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): DataHolder {
            if (instance == null) {
                instance = DataHolder(AdConfig3.getInstance())
            }
            return instance!!
        }
    }

    /**
     * For a holder built from a WebResourceError, this converts it once and caches the proxy in
     * extra. Later reads return the cached proxy.
     */
    val boundaryError: WebResourceErrorBoundaryInterface
        get() {
            if (extra == null) {
                val k = WebResourceErrorBoundaryInterface::class.java
                val a = FactoryHolder.factory
                val webResourceErrorValue = payload as WebResourceError?
                val b = (a.converter as WebkitToCompatConverterBoundaryInterface)
                    .convertWebResourceError(webResourceErrorValue)
                extra = ViewMessages.createProxy(k, b) as WebResourceErrorBoundaryInterface
            }
            return extra as WebResourceErrorBoundaryInterface
        }

    /**
     * This is the reverse of boundaryError: for a proxy-built holder, the handler is converted
     * once and cached in payload.
     */
    fun getWebResourceError(): WebResourceError {
        if (payload == null) {
            val a = FactoryHolder.factory
            val invocationHandlerValue = Proxy.getInvocationHandler(extra as WebResourceErrorBoundaryInterface)
            payload = (a.converter as WebkitToCompatConverterBoundaryInterface)
                .convertWebResourceError(invocationHandlerValue) as WebResourceError
        }
        return payload as WebResourceError
    }

    fun getAutofillId(id: Long): AutofillId? {
        // ContentCaptureSession exists only from API 29, so older devices get null. requireNonNull
        // throws when the view in extra yields no id holder.
        if (Build.VERSION.SDK_INT >= 29) {
            val b = payload as ContentCaptureSession
            val z = DebugConfig.autofillIdOf(extra as View)
            Objects.requireNonNull(z)
            return AutofillHelper.newAutofillId(b, z.autofillId as AutofillId, id)
        } else {
            return null
        }
    }

    /**
     * Bumps the counter in the pair's first element and stores the new flag, so (5, false) becomes
     * (6, data). Int addition wraps past Int.MAX_VALUE.
     */
    fun setData(data: Boolean) {
        val b = payload as ScreenStateHolder
        val integer = ((b.value as Pair<*, *>).first as Number).toInt() + 1
        b.updateValue(Pair(integer, data))
    }

    fun startTimer(delayMs: Long) {

        // Any running timer is cancelled first, so at most one is held. TimerAction runs once
        // after delayMs. Timer.schedule rejects a negative delay with IllegalArgumentException;
        // that and the other caught failures are logged and leave no timer.
        try {
            cancelTimer()
            val e = Timer()
            this.extra = e
            e.schedule(TimerAction(this, 1), delayMs)
        } catch (e: IllegalArgumentException) {
            POBLog.debug("POBTimeoutHandler", "Can not start timer task due to %s", e.message)
            cancelTimer()
        } catch (e: IllegalStateException) {
            POBLog.debug("POBTimeoutHandler", "Can not start timer task due to %s", e.message)
            cancelTimer()
        } catch (e: java.lang.NullPointerException) {
            POBLog.debug("POBTimeoutHandler", "Can not start timer task due to %s", e.message)
            cancelTimer()
        }
    }

    fun unregisterReceiver() {
        val c = extra as BillingReceiver
        val b = this.payload as Context
        // When the receiver is not registered, the method only logs, so a second call does not
        // throw from unregisterReceiver.
        if (c.registered) {
            b.unregisterReceiver(c.holder.extra as BillingReceiver)
            c.registered = false
        } else {
            zzb.zzj("BillingBroadcastManager", "Receiver is not registered.")
        }
    }

    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? = (payload as Callable<*>).call()

    override fun toString(): String {
        // Only kind 8 has a custom form: the payload text, ", " and the extra text, with both
        // slots cast to String. Other kinds use Object's default.
        return when (this.kind) {
            8 -> {
                val payloadText = payload as String
                val extraText = extra as String
                StringFormatter.concat(StringFormatter.addLength(extraText, StringFormatter.addLength(payloadText, 2)), payloadText, ", ", extraText)
            }

            else -> super.toString()
        }
    }
}

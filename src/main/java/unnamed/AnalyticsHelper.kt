/*
 * Serves several roles from one class: it turns string lists into comma-joined text and back, maps
 * cpa children to their original values, builds the Firebase analytics connector, and starts
 * purchase tracking. Purchase work goes through a lock on o34.s to fetch the o34.a() wrapper.
 * Tracking then runs only when ja1.R0() is set. Each guarded step returns early when ss1.b reports
 * true for its owner. Any throwable is handed to ss1.a rather than thrown.
 */
package unnamed

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl
import com.google.firebase.events.Subscriber

/**
 * Each companion field is a separate instance, so callers of different roles never share one
 * object except through INSTANCE.
 */
class AnalyticsHelper : nw1<List<String>, String>, xe4, xb5<apa>, if1, fc1, os3 {

    companion object {
        @JvmField
        val INSTANCE = AnalyticsHelper()

        @JvmField
        val registry = bq()

        @JvmField
        val hintReceiver = AnalyticsHelper()

        @JvmField
        val neighborProvider = AnalyticsHelper()

        @JvmField
        val componentFactory = AnalyticsHelper()

        @JvmField
        val taskCallback = AnalyticsHelper()

        @JvmField
        val eventListener = AnalyticsHelper()

        @JvmStatic
        fun createInsets(type: Int, name: String): mn {
            return mn(type, name)
        }

        /**
         * The type argument is not read; every result carries an all-zero c74 with the given name.
         */
        @JvmStatic
        fun createValueInsets(type: Int, name: String): woa {
            return woa(c74(0, 0, 0, 0), name)
        }

        @JvmStatic
        fun startPurchaseTracking(context: Context) {
            // Stops before any work when ss1.b flags this class.
            if (ss1.b(AnalyticsHelper::class.java)) {
                return
            }
            try {
                // Billing library is optional; nothing to track without it
                if (InAppPurchaseUtils.N("com.android.billingclient.api.Purchase") == null) {
                    return
                }
                // Under the lock, ja1.I0(context) runs only while the o34.t flag is false, and the
                // flag is then set. Later calls skip straight to o34.a().
                val wrapper = synchronized(o34.s) {
                    val initialized = if (!ss1.b(o34::class.java)) {
                        try {
                            o34.t
                        } catch (e: Throwable) {
                            ss1.a(o34::class.java, e)
                            null
                        }
                    } else {
                        null
                    }
                    // If the guarded read returned null, the !! throws; the outer catch reports it
                    // and tracking stops.
                    if (initialized!!.get()) {
                        o34.a()
                    } else {
                        ja1.I0(context)
                        val created = if (!ss1.b(o34::class.java)) {
                            try {
                                o34.t
                            } catch (e: Throwable) {
                                ss1.a(o34::class.java, e)
                                null
                            }
                        } else {
                            null
                        }
                        created!!.set(true)
                        o34.a()
                    }
                }
                if (wrapper == null) {
                    return
                }
                // Nothing is started unless the ja1.R0() flag is true.
                if (ja1.R0().get()) {
                    if (q34.d()) {
                        // One branch wraps ek2(10) in an l(6, ...) callback for wrapper.c; the
                        // other passes ek2(11) directly to wrapper.b.
                        val historyTask = ek2(10)
                        if (!ss1.b(wrapper)) {
                            try {
                                wrapper.c(com.facebook.appevents.l(6, wrapper, historyTask))
                            } catch (e: Throwable) {
                                ss1.a(wrapper, e)
                            }
                        }
                    } else {
                        wrapper.b(ek2(11))
                    }
                }
            } catch (e: Throwable) {
                ss1.a(AnalyticsHelper::class.java, e)
            }
        }
    }

    /**
     * For example, ["a", "b"] becomes "a,b"; an element that itself contains a comma comes back as
     * two elements.
     */
    override fun O(value: List<String>): String {
        return value.joinToString(",")
    }

    override fun X(databaseValue: String): List<String> {
        // The empty check is needed because "".split(",") yields [""], not an empty list.
        return if (databaseValue.isEmpty()) emptyList() else databaseValue.split(",")
    }

    /**
     * Receives hints and does nothing with them.
     */
    override fun a(viewportHint: axa) {
    }

    /**
     * Throws ClassCastException when current or any child is not a cpa.
     */
    override fun b(current: apa): Iterable<apa> {
        return (current as cpa).o().map { (it as cpa).original }
    }

    /**
     * Reports ja1.N0() together with o34.x through q34.e. It then clears ja1.N0() so the same
     * details are not reported again.
     */
    fun flushPurchaseDetails() {
        if (ss1.b(this)) {
            return
        }
        try {
            val purchaseDetails = ja1.N0()
            val skuDetails = if (!ss1.b(o34::class.java)) {
                try {
                    o34.x
                } catch (e: Throwable) {
                    ss1.a(o34::class.java, e)
                    null
                }
            } else {
                null
            }
            q34.e(purchaseDetails, skuDetails)
            ja1.N0().clear()
        } catch (e: Throwable) {
            ss1.a(this, e)
        }
    }

    override fun i(container: a6a): Any {
        // All three dependencies must be registered in the container.
        return AnalyticsConnectorImpl.getInstance(container.get(FirebaseApp::class.java), container.get(Context::class.java), container.get(Subscriber::class.java))
    }
}

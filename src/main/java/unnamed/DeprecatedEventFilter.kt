/*
 * Drops app events whose names the settings rules mark as deprecated. loadDeprecatedEvents parses
 * the rules JSON into a set of deprecated event names and a list of per-event deprecated
 * parameters; filterDeprecatedEvents then removes matching events in place, only while enabled is
 * true. Both return early when CrashGuard reports the object as crashing; filterDeprecatedEvents
 * hands every throwable to CrashGuard, while loadDeprecatedEvents hands over only non-Exception
 * throwables.
 */
package unnamed

import java.util.ArrayList
import java.util.HashSet
import org.json.JSONObject

object DeprecatedEventFilter {
    var enabled = false
    private val events = ArrayList<DeprecatedEventParams>()
    private val deprecatedEvents = HashSet<String>()
    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<com.facebook.appevents.e>) {
        if (CrashGuard.isObjectCrashing(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Removing through the iterator lets entries be deleted while walking the list.
            val iter = events.iterator()
            while (iter.hasNext()) {
                val event = iter.next()
                // An event is dropped when its d value is one of the loaded deprecated names.
                if (deprecatedEvents.contains(event.d)) {
                    iter.remove()
                }
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(DeprecatedEventFilter::class.java, t)
        }
    }

    /**
     * Synchronized so two loads cannot interleave clearing and refilling.
     */
    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashGuard.isObjectCrashing(this)) {
            return
        }
        try {
            val settings = com.facebook.internal.a0.h(com.facebook.n.b(), false) ?: return
            val rawRulesString: String? = settings.l
            // A null or empty rules string leaves earlier results untouched.
            if (rawRulesString != null && rawRulesString.isNotEmpty()) {
                val json = JSONObject(rawRulesString)
                // Only events is cleared; deprecatedEvents keeps names from earlier loads.
                events.clear()
                val keys = json.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // A value that is not an object throws, which ends the load in the Exception
                    // catch, keeping entries added so far.
                    val value = json.getJSONObject(key) ?: continue
                    // Example: {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}}
                    // puts "a" in the set and adds "b" with its parameter list.
                    if (value.optBoolean("is_deprecated_event")) {
                        deprecatedEvents.add(key)
                    } else {
                        val deprecatedParams = value.optJSONArray("deprecated_param")
                        val deprecatedParamsList = ArrayList<String>()
                        events.add(
                            DeprecatedEventParams().apply {
                                eventName = key
                                deprecateParams = deprecatedParamsList
                                // Without a deprecated_param array the event keeps an empty list.
                                if (deprecatedParams != null) {
                                    deprecateParams = com.facebook.internal.p0.g(deprecatedParams)
                                }
                            }
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // ignore
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(this, t)
        }
    }
}

/*
 * Tracks which event names count as production or prediction-eligible, and turns view tracking on
 * or off for the resumed activity. loadSettings fetches settings through a0.h, passes their k
 * string to parseEvents, and, if either set holds names and a model file exists, initializes
 * FeatureExtractor, sets enabled and replays onActivityResumed for the current activity.
 * onActivityResumed starts ViewObserver only when enabled, FeatureExtractor reports initialized
 * and some event name is known; otherwise it stops it. Each entry point returns early while
 * CrashGuard marks the object as crashing.
 */
package unnamed

import android.app.Activity
import com.facebook.internal.a0
import com.facebook.n
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

object ProductionEventsManager {
    /**
     * Becomes true only after FeatureExtractor.initialize returns in loadSettings; nothing here
     * resets it.
     */
    private val enabled: AtomicBoolean = AtomicBoolean(false)
    /**
     * LinkedHashSets drop duplicate names and keep insertion order; they are never cleared, so
     * repeated parses accumulate names.
     */
    private val productionEvents: MutableSet<String> = LinkedHashSet()
    private val predictionEvents: MutableSet<String> = LinkedHashSet()

    @JvmStatic
    @Synchronized
    fun fetchSettingsAsync() {
        if (CrashGuard.isObjectCrashing(ProductionEventsManager::class.java)) {
            return
        }
        try {
            // The work is handed to the executor from n.c(), so this method returns before
            // QueryRunnable runs.
            n.c().execute(
                QueryRunnable(
                    16
                )
            )
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(ProductionEventsManager::class.java, e)
        }
    }


    @JvmStatic
    fun onActivityResumed(activity: Activity) {
        if (CrashGuard.isObjectCrashing(ProductionEventsManager::class.java)) {
            return
        }
        try {
            try {
                var initialized = false
                // FeatureExtractor is read only when enabled and its own guard is clear. If it throws,
                // initialized stays false.
                if (enabled.get() && !CrashGuard.isObjectCrashing(FeatureExtractor::class.java)) {
                    try {
                        initialized = FeatureExtractor.initialized
                    } catch (t: Throwable) {
                        CrashGuard.handleThrowable(FeatureExtractor::class.java, t)
                    }
                }
                // Both conditions are needed: an initialized extractor with no event names still
                // leads to stopTracking.
                if (initialized && (!productionEvents.isEmpty() || !predictionEvents.isEmpty())) {
                    ViewObserver.startTracking(activity)
                    return
                }
                ViewObserver.stopTracking(activity)
            } catch (e: Exception) {
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(ProductionEventsManager::class.java, t)
        }
    }

    fun loadSettings() {
        if (CrashGuard.isObjectCrashing(this)) {
            return
        }
        try {
            // Null settings end the load with nothing changed.
            val settings = a0.h(n.b(), false) ?: return
            val string = settings.k
            if (string != null) {
                parseEvents(string)
                if (!productionEvents.isEmpty() || !predictionEvents.isEmpty()) {
                    val file = ModelFileStore.getModelFile()
                    if (file != null) {
                        FeatureExtractor.initialize(file)
                        enabled.set(true)
                        // Replaying the resume path applies the new state to the activity already
                        // on screen.
                        val reference = ActivityTracker.currentActivity
                        val activity = reference?.get() as Activity?
                        if (activity != null) {
                            onActivityResumed(activity)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(this, t)
        }
    }

    /**
     * A missing key leaves its set untouched; malformed JSON ends parsing silently, keeping any
     * names added before the failure.
     */
    fun parseEvents(str: String) {
        if (CrashGuard.isObjectCrashing(this)) {
            return
        }
        try {
            val json = JSONObject(str)
            if (json.has("production_events")) {
                val events = json.getJSONArray("production_events")
                val length = events.length()
                if (length > 0) {
                    var index = 0
                    // Equivalent to visiting indices 0 to length - 1; with length 3 the names at
                    // 0, 1 and 2 are added and the loop breaks when next reaches 3.
                    while(true) {
                        val next = index + 1
                        productionEvents.add(events.getString(index))
                        if (next >= length) {
                            break
                        }
                        index = next
                    }
                }
            }
            if (json.has("eligible_for_prediction_events")) {
                val eligibleEvents = json.getJSONArray("eligible_for_prediction_events")
                val eligibleLength = eligibleEvents.length()
                if (eligibleLength > 0) {
                    var index = 0
                    while (true) {
                        val next = index + 1
                        predictionEvents.add(eligibleEvents.getString(index))
                        if (next >= eligibleLength) {
                            break
                        }
                        index = next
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

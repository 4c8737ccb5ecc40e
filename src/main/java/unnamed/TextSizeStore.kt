/*
 * Reads and writes one float preference and turns its change callbacks into a flow. The
 * companion's bounds and step set the range of the text-size slider.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The articles' text size, in sp, kept in the app's preferences. */
class TextSizeStore(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("news_settings", Context.MODE_PRIVATE)

    val textSize: Float get() = prefs.getFloat(KEY, DEFAULT_SIZE)

    fun setTextSize(size: Float) {
        // apply updates the in-memory value and the listeners at once and writes to disk in the
        // background.
        prefs.edit().putFloat(KEY, size).apply()
    }

    /** The current size, then each new one. */
    fun changes(): Flow<Float> = callbackFlow {
        // Changes to other keys in the same preferences file are ignored.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (key == KEY) trySend(textSize) }
        // Sent before registering, so each collector starts with a value, the default when none
        // was written.
        trySend(textSize)
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    companion object {
        const val KEY = "text_size"
        const val DEFAULT_SIZE = 16f
        const val MIN_SIZE = 12f
        const val MAX_SIZE = 24f
        const val STEP = 2f
    }
}

package unnamed

import android.content.Context

/** The reader's settings kept on the device: the articles' text size. */
class ReaderPreferences(context: Context) {
    private val preferences = context.getSharedPreferences("reader", Context.MODE_PRIVATE)

    var textSize: Float
        get() = preferences.getFloat("text_size", 16f)
        set(value) = preferences.edit().putFloat("text_size", value).apply()
}

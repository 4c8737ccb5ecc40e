package unnamed

import android.content.ClipData
import android.content.Intent
import android.net.Uri

/** Mirrors a share intent's streams in its clip data, so the receiver gets read access to them. */
object ClipDataHelper {
    fun migrateStreamsToClipData(intent: Intent, streams: ArrayList<Uri>) {
        val clip = ClipData(null, arrayOf(intent.type ?: "*/*"), ClipData.Item(streams[0]))
        for (i in 1 until streams.size) clip.addItem(ClipData.Item(streams[i]))
        intent.clipData = clip
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    fun removeClipData(intent: Intent) {
        intent.clipData = null
        intent.flags = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
    }
}

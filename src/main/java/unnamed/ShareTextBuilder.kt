package unnamed

import android.content.Context
import android.content.Intent

/** A share intent under construction (as ShareCompat's builder keeps it): its addresses and streams are merged in when sent. */
class ShareTextBuilder(val context: Context) {
    val intent = Intent(Intent.ACTION_SEND)
    var chooserTitle: CharSequence? = null
    var toAddresses: ArrayList<String>? = null
    var ccAddresses: ArrayList<String>? = null
    var bccAddresses: ArrayList<String>? = null
    var streams: ArrayList<android.net.Uri>? = null

    /** Adds [values] after those the intent already holds under [name]. */
    fun combineArrayExtra(name: String, values: ArrayList<String>) {
        val current = intent.getStringArrayExtra(name) ?: emptyArray()
        intent.putExtra(name, current + values)
    }
}

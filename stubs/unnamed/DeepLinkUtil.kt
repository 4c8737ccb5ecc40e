// Stands in for PubMatic OpenWrap's deep-link helper (obfuscated): opens a URL as an intent URI
// when an activity handles it.
package unnamed

import android.content.Context
import android.content.Intent

object DeepLinkUtil {
    @JvmStatic
    fun open(context: Context, url: String): Boolean = try {
        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
            true
        } else {
            false
        }
    } catch (e: Exception) {
        false
    }
}

package unnamed

import android.webkit.URLUtil

object AdUtils {

    /** The user's own choice, when there is one, wins over the saved flag from the server. */
    @JvmStatic
    fun checkSaved(content: NewsContent): Boolean = content.userSaved ?: content.saved

    @JvmStatic
    fun isValidUrl(url: String?): Boolean = URLUtil.isNetworkUrl(url)
}

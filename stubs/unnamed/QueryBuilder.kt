// Stands in for the Smart core SDK's URL helpers (not served).
package unnamed

import java.net.URLEncoder

object QueryBuilder {
    @JvmStatic
    fun urlEncode(value: String): String = URLEncoder.encode(value, "UTF-8")

    /** The URL up to and with its last '/': "https://a.b/c/d.js" gives "https://a.b/c/"; null without a path. */
    @JvmStatic
    fun getBaseUrl(url: String): String? {
        val pathStart = url.indexOf('/', url.indexOf("://").let { if (it < 0) 0 else it + 3 })
        if (pathStart < 0) return null
        return url.substring(0, url.lastIndexOf('/') + 1)
    }
}

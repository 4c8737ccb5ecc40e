// Stands in for the Smart SDK's script fetch (not served).
package unnamed

import java.net.URL
import okhttp3.OkHttpClient
import okhttp3.Request

object ConnectorUtils {
    private val client by lazy { OkHttpClient() }

    /**
     * The body fetched from [url], or null when the fetch fails; [resolvedUrl]'s first slot gets the
     * URL the fetch ended at after redirects.
     */
    @JvmStatic
    fun fetchContent(url: URL, resolvedUrl: Array<String?>): String? = try {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            resolvedUrl[0] = response.request.url.toString()
            if (response.isSuccessful) response.body?.string() else null
        }
    } catch (e: Exception) {
        null
    }
}

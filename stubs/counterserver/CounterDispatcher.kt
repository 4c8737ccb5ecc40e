// Stands in for the audience counter (the counter script images/{account}/compteur.php that
// net.elnovel.sdk's client calls): the dispatcher of an OkHttp MockWebServer that records the hits
// it receives, by account and page.
package counterserver

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** A GET of an account's counter with a Referer and the page's name counts one hit; anything else is refused. */
class CounterDispatcher : Dispatcher() {
    /** [timestamp] is the hit's own time when it is sent late, null when sent as it happens. */
    data class Hit(val account: String, val page: String, val counterExtranet: String, val timestamp: String?)

    val hits = mutableListOf<Hit>()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val path = url.pathSegments
        if (request.method != "GET" || path.size != 3 || path[0] != "images" || path[2] != "compteur.php") {
            return MockResponse().setResponseCode(404)
        }
        val page = url.queryParameter("ParaPage")
        if (request.getHeader("Referer").isNullOrEmpty() || page.isNullOrEmpty() || url.queryParameter("id").isNullOrEmpty()) {
            return MockResponse().setResponseCode(400)
        }
        synchronized(hits) { hits += Hit(path[1], page, url.queryParameter("CompteurExtranet").orEmpty(), url.queryParameter("timestamp")) }
        return MockResponse().setResponseCode(200)
    }
}

// Stands in for the magazine backend (REST, called through unnamed.ApiService): the dispatcher of
// an OkHttp MockWebServer, answering from MagazineCatalog.
package magazinebackend

import com.google.gson.Gson
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Serves the catalogue entry of an issue, a reading ticket per issue hash, and the address of
 * each page for a valid ticket. Page addresses expire one hour after they are given.
 */
class MagazineBackendDispatcher : Dispatcher() {
    private val gson = Gson()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return notFound()
        val path = url.pathSegments
        return when {
            path.size == 3 && path[0] == "catalogApps" && path[1] == "parution" ->
                issueById(path[2])?.let { json(mapOf("id" to it.id, "name" to it.name)) } ?: notFound()
            path.size == 4 && path[0] == "client" && path[1] == "ticket" && path[2] == "byHash" ->
                MagazineCatalog.issues.firstOrNull { it.hash == path[3] }
                    ?.let { json(mapOf("value" to TICKET_PREFIX + it.id)) } ?: notFound()
            path.size == 4 && path[0] == "client" && path[1] == "page" -> {
                val issue = issueById(path[2].removePrefix(TICKET_PREFIX)).takeIf { path[2].startsWith(TICKET_PREFIX) }
                val page = path[3].toIntOrNull()
                if (issue == null || page == null || page !in 1..issue.pageCount) {
                    notFound()
                } else {
                    val format = url.queryParameter("pageType") ?: "jpg"
                    val expires = System.currentTimeMillis() / 1000 + 3600
                    val pageUrl = url.newBuilder().encodedPath("/files/${issue.id}/$page.$format").query("Expires=$expires").build()
                    json(mapOf("url" to pageUrl.toString()))
                }
            }
            else -> notFound()
        }
    }

    private fun issueById(id: String) = MagazineCatalog.issues.firstOrNull { it.id == id }

    private fun json(body: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun notFound() = MockResponse().setResponseCode(404)

    private companion object {
        const val TICKET_PREFIX = "ticket-"
    }
}

// Stands in for the magazine backend (REST, called through unnamed.ApiService): the dispatcher of
// an OkHttp MockWebServer, answering from MagazineCatalog.
package magazinebackend

import com.google.gson.Gson
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/**
 * Serves the kiosk home (brands), the titles with their latest issues, the catalogue entry of an
 * issue, a reading ticket per free issue's hash (a paid one is refused), the description of the
 * issue and the address of each page for a valid ticket, and the cover and page images (plain grey
 * placeholders). Page addresses expire one hour after they are given. The catalogue is one shop's:
 * its titles with their issues of a year are served too, and each issue carries the shop's right to
 * it. An issue's description gives the address of its audience-measurement ping, which this
 * backend answers; its table of contents lists its pages, each with the articles on it.
 */
class MagazineBackendDispatcher : Dispatcher() {
    private val gson = Gson()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return notFound()
        val path = url.pathSegments
        return when {
            path == listOf("catalogApps", "home") && url.queryParameter("field") == "brands" ->
                json(mapOf("brands" to MagazineCatalog.brands))
            path == listOf("catalogApps", "titres") -> {
                val perTitle = url.queryParameter("withParution")?.toIntOrNull() ?: 0
                json(mapOf("titles" to MagazineCatalog.titles.map { title -> titleJson(url, title, perTitle) }))
            }
            path.size == 3 && path[0] == "files" && path[2].endsWith(".jpg") -> image()
            path.size == 3 && path[0] == "catalogApps" && path[1] == "parution" ->
                issueById(path[2])?.let { json(mapOf("id" to it.id, "name" to it.name)) } ?: notFound()
            path.size == 4 && path[0] == "client" && path[1] == "ticket" && path[2] == "byHash" -> {
                // The app asks by an issue's id where it knows no hash.
                val issue = MagazineCatalog.issues.firstOrNull { it.hash == path[3] || it.id == path[3] }
                when {
                    issue == null -> notFound()
                    // The reading rights: a paid issue needs a purchase, which this backend never has.
                    !issue.free -> MockResponse().setResponseCode(403)
                    else -> json(mapOf("value" to TICKET_PREFIX + issue.id))
                }
            }
            path.size == 4 && path[0] == "client" && path[1] == "page" -> {
                val issue = ticketIssue(path[2])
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
            path.size == 3 && path[0] == "client" && path[1] == "parution" -> {
                val issue = ticketIssue(path[2])
                val ping = issue?.let { url.resolve("/acpm/${it.id}").toString() }
                if (issue == null) notFound() else json(mapOf("id" to issue.id, "summary" to issue.name, "urlACPM" to ping))
            }
            path.size == 2 && path[0] == "acpm" && issueById(path[1]) != null -> MockResponse()
            path.size == 3 && path[0] == "client" && path[1] == "toc" ->
                MagazineCatalog.issues.firstOrNull { it.id == path[2] || it.hash == path[2] }?.let { issue ->
                    json(mapOf("pages" to (1..issue.pageCount).map { page ->
                        mapOf("number" to page, "articles" to issue.articles.filter { page in it.pages }.map { mapOf("id" to it.id, "title" to it.title) })
                    }))
                } ?: notFound()
            path.size == 4 && path[0] == "catalogApps" && path[1] == "shop" && path[3] == "parutions" -> {
                val year = url.queryParameter("year")
                val issues = if (path[2] != MagazineCatalog.SHOP) emptyList() else MagazineCatalog.issues.filter { it.releaseDate.take(4) == year }
                json(MagazineCatalog.titles.filter { title -> issues.any { it.titleId == title.id } }.map { titleJson(url, it, issues.size, issues) })
            }
            else -> notFound()
        }
    }

    /** The issue a reading ticket opens; null for anything else. */
    private fun ticketIssue(ticket: String) = issueById(ticket.removePrefix(TICKET_PREFIX)).takeIf { ticket.startsWith(TICKET_PREFIX) }

    private fun titleJson(url: HttpUrl, title: CatalogTitle, perTitle: Int, issues: List<CatalogIssue> = MagazineCatalog.issues) = mapOf(
        "id" to title.id,
        "name" to title.name,
        "position" to title.position,
        "brandId" to title.brandId,
        "parutions" to issues.filter { it.titleId == title.id }
            .sortedByDescending { it.releaseDate }
            .take(perTitle)
            .map { issue ->
                mapOf(
                    "id" to issue.id,
                    "number" to issue.number,
                    "cover" to url.newBuilder().encodedPath("/files/${issue.id}/cover.jpg").query(null).build().toString(),
                    "releaseDate" to issue.releaseDate,
                    "pages" to issue.pageCount,
                    "formatRatio" to issue.formatRatio,
                    "isFree" to issue.free,
                    "storeProductId" to issue.storeProductId,
                    "periodicity" to "monthly",
                    "rights" to listOf(mapOf("type" to MagazineCatalog.SHOP, "productId" to issue.storeProductId))
                )
            }
    )

    private fun image(): MockResponse = solidPicture(300, 400, Color(0x9E, 0x9E, 0x9E))

    private fun issueById(id: String) = MagazineCatalog.issues.firstOrNull { it.id == id }

    private fun json(body: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun notFound() = MockResponse().setResponseCode(404)

    private companion object {
        const val TICKET_PREFIX = "ticket-"
    }
}

/** A JPEG of [width] by [height] of one [color], as the stand-ins serve their pictures. */
fun solidPicture(width: Int, height: Int, color: Color): MockResponse {
    val picture = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
    picture.createGraphics().apply {
        this.color = color
        fillRect(0, 0, width, height)
        dispose()
    }
    val bytes = ByteArrayOutputStream().also { ImageIO.write(picture, "jpg", it) }
    return MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(bytes.toByteArray()))
}

// Stands in for the content API's data: the small set of categories and articles that
// ContentServerDispatcher serves.
package contentserver

class CatalogCategory(val id: String, val slug: String, val title: String)

class CatalogAuthor(val id: String, val name: String)

/** A picture that ContentServerDispatcher serves at [path] on its own server. */
class CatalogImage(val title: String, val path: String, val credit: String, val ratio: Double)

class CatalogArticle(
    val id: String,
    val title: String,
    val lead: String,
    val body: String,
    val category: CatalogCategory,
    /** ISO-8601 date and time with offset. */
    val publishedAt: String,
    val format: String,
    val readingTime: Int,
    val tags: List<Pair<String, String>>,
    val qualifiers: List<String>,
    val authors: List<CatalogAuthor>,
    val images: List<CatalogImage>,
    val slideshowUrls: List<String>,
    val videoIds: List<String>,
    val related: List<String>,
    /** The slides of a slideshow article. */
    val slides: List<CatalogImage>,
    /** Views, for the "most popular" sort. */
    val views: Int
) {
    val publicId get() = (id.removePrefix("art-").toInt() + 100000).toString()
    val url get() = "https://www.site.example/${category.slug}/$id"
}

object ContentCatalog {
    val science = CatalogCategory("10", "science", "Science")
    val history = CatalogCategory("20", "histoire", "Histoire")
    val nature = CatalogCategory("30", "nature", "Nature")
    val categories = listOf(science, history, nature)

    /** The home tab: the root category, whose lists hold the news of every category. */
    val home = CatalogCategory("0", "accueil", "À la une")

    private val alice = CatalogAuthor("a1", "Alice Martin")
    private val bruno = CatalogAuthor("a2", "Bruno Petit")

    private fun image(n: Int) = CatalogImage("Image $n", "/images/$n.jpg", "Photo $n", 1.5)

    val articles: List<CatalogArticle> = (1..30).map { n ->
        val category = categories[n % categories.size]
        CatalogArticle(
            id = "art-$n",
            title = "${category.title} : article $n",
            lead = "Chapeau de l'article $n.",
            body = "<p>Corps de l'article $n.</p><p>Second paragraphe.</p>",
            category = category,
            publishedAt = "2026-12-%02dT%02d:00:00+01:00".format(1 + (30 - n) / 2, 8 + n % 10),
            format = if (n % 7 == 0) "SLIDESHOW" else if (n % 5 == 0) "VIDEO" else "ARTICLE",
            readingTime = 2 + n % 6,
            tags = listOf(
                category.slug + "-" + (n % 3) to "${category.title} ${n % 3}",
                (if (n % 2 == 0) "animaux" else "espace") to (if (n % 2 == 0) "Animaux" else "Espace")
            ),
            qualifiers = if (n % 4 == 0) listOf("premium") else if (n % 9 == 0) listOf("partner") else emptyList(),
            authors = if (n % 2 == 0) listOf(alice) else listOf(alice, bruno),
            images = if (n % 6 == 0) emptyList() else listOf(image(n)),
            slideshowUrls = if (n % 7 == 0) listOf("https://www.example.org/diaporama/$n") else emptyList(),
            videoIds = if (n % 5 == 0) listOf("x$n") else emptyList(),
            related = listOf("art-${(n % 30) + 1}", "art-${((n + 1) % 30) + 1}"),
            slides = if (n % 7 == 0) (1..4).map { CatalogImage("Diapo $it de l'article $n", "/images/$n-$it.jpg", "Photo $n-$it", 1.5) } else emptyList(),
            views = (n * 37) % 101
        )
    }

    /** Video subscribers by access token: the ids of the videos their paid subscriptions give. */
    val videoSubscribers: Map<String, List<String>> = mapOf("video-subscriber" to listOf("x5", "x10"))
}

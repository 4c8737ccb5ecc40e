/*
 * Holds the Article fragment's fields that the news lists read and builds them from an answer
 * already parsed into maps and lists. fromJson flattens nested objects (category, url, body) into
 * single fields, keeps only slugs or urls from lists, and counts videos instead of keeping them.
 * FRAGMENT is the query text whose fields fromJson reads, so a field added to one needs adding to
 * the other.
 */
package unnamed

/** The fields of the Article fragment that the news lists read. */
class ArticleNode(
    val id: String,
    val categoryTitle: String?,
    val publicId: String?,
    val url: String?,
    val title: String?,
    val publishedAt: String?,
    val format: String?,
    val qualifierSlugs: List<String>,
    val readingTime: Int?,
    val tags: List<TagRef>,
    val slideshowUrls: List<String>,
    val pictures: List<Image>,
    val videoCount: Int
) {
    /**
     * Silences the unchecked-cast warnings of fromJson's casts from Any? to typed maps and lists.
     */
    @Suppress("UNCHECKED_CAST")
    companion object {
        /** The Article fragment's text. */
        val FRAGMENT = """
            fragment Article on Article {
              id category { __typename id slug title } url { __typename publicId path } title publishedAt editedAt format
              qualifiers { id slug title } body { readingTime }
              tags(where: {type: {eq: TAG}}) { __typename slug title }
              slideshows: medias(where: {type: {eq: SLIDESHOW}}) { __typename id url }
              pictures: medias(where: {type: {eq: IMAGE}}) { __typename title url urlTemplate credit ratio }
              videos: medias(where: {type: {eq: VIDEO}}) { __typename id url }
              __typename
            }
        """.trimIndent()

        /** Reads the Article fragment's fields from an answer read as plain JSON values. */
        fun fromJson(node: Map<String, Any?>): ArticleNode {
            // Missing or null list keys give an empty list, so no "videos" key gives videoCount 0;
            // entries without a slug or url are dropped by mapNotNull, while a tag lacking slug or
            // title throws.
            fun objects(key: String) = node[key] as List<Map<String, Any?>>? ?: emptyList()
            // Read once for both publicId and path; a null url leaves both null. id must be
            // present, since a null id fails its cast.
            val url = node["url"] as Map<String, Any?>?
            return ArticleNode(
                id = node["id"] as String,
                categoryTitle = (node["category"] as Map<String, Any?>?)?.get("title") as String?,
                publicId = url?.get("publicId") as String?,
                url = url?.get("path") as String?,
                title = node["title"] as String?,
                publishedAt = node["publishedAt"] as String?,
                format = node["format"] as String?,
                qualifierSlugs = objects("qualifiers").mapNotNull { it["slug"] as String? },
                readingTime = (node["body"] as Map<String, Any?>?)?.get("readingTime")?.let { (it as Number).toInt() },
                tags = objects("tags").map { TagRef(it["slug"] as String, it["title"] as String) },
                slideshowUrls = objects("slideshows").mapNotNull { it["url"] as String? },
                pictures = objects("pictures").map {
                    // ratio may arrive as any Number, such as an integer 1, so it is widened to
                    // Double; __typename must be present.
                    Image(
                        it["__typename"] as String,
                        it["title"] as String?,
                        it["url"] as String?,
                        it["urlTemplate"] as String?,
                        it["credit"] as String?,
                        (it["ratio"] as Number?)?.toDouble()
                    )
                },
                videoCount = objects("videos").size
            )
        }
    }
}

/*
 * Maps article data to and from the bookmark records stored under the bookmark:article key; the
 * adapter reports itself as disabled.
 */
package unnamed

class ArticleBookmarkAdapter : BookmarkAdapter<ArticleData> {

    override fun key(): String =
        "bookmark:article"

    override fun isEnabled(): Boolean =
        false

    override fun toBookmark(data: ArticleData): Bookmark =
        Bookmark(
            reference = data.getId(),
            uri = "/article/${data.magazineId()}/${data.articleId()}",
            title = data.getTitle(),
            subtitle = data.subtitle(),
            cover = null
        )

    override fun fromBookmark(bookmark: Bookmark): ArticleData {
        // Destructuring keeps the first two dash-separated parts: "a-b-c" yields a and b, while a
        // reference with no dash throws IndexOutOfBoundsException.
        val (parutionId, articleId) = bookmark.reference.split("-")
        return ArticleRef(
            parutionId = parutionId,
            articleId = articleId,
            category = bookmark.title,
            title = bookmark.subtitle
        )
    }


}

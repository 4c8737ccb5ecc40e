/*
 * Bundles news content with its tags and videos, delegating three interfaces to that content.
 */
package unnamed

data class NewsDetail(
    val news: NewsContent2,
    val tags: List<TagItem>,
    val videos: List<VideoItem>
) : NewsArticle by news, PictureSource by news, SavableItem by news {
    val article get() = news
}

/*
 * Models the content API's article payload as immutable data classes, with every field nullable
 * except apiId. Nested classes group the section, author, video, podcast, partner and dates.
 * Related items use the same type, so an article can carry nested related articles.
 */
package unnamed

import java.time.Instant

/** A news article as the content API sends it, with what the news database keeps of it. */
data class NewsArticleDto(
    val apiId: String,
    val title: String?,
    val section: Section?,
    val author: Author?,
    val video: Video?,
    val podcast: Podcast?,
    val partner: Partner?,
    val publicationDate: DateValue?,
    val modificationDate: DateValue?,
    val images: List<ImageDto>?,
    val sources: List<SourceDto>?,
    val tags: List<TagDto>?,
    val keywords: List<KeywordDto>?,
    val qualifierSlugs: List<String>?,
    val content: String?,
    val relatedItems: List<NewsArticleDto>?,
) {
    data class Section(val slug: String?, val name: String?)

    data class Author(val name: String?, val imageUrl: String?)

    data class Media(val url: String?, val posterUrl: String?)

    data class Video(val media: Media?, val duration: Double?)

    data class Audio(val url: String?)

    data class Podcast(val audio: Audio?)

    data class Partner(val name: String?)

    /**
     * The Instant is non-null, so a date that is present always has a value; an absent date is a
     * null DateValue instead.
     */
    data class DateValue(val instant: Instant)
}

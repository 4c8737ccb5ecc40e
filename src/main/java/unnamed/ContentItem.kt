/*
 * A read-only content entry with a required id and an optional title, date, slideshow and info.
 */
package unnamed

interface ContentItem {
    val id: String
    val title: String?
    val publishedAt: DateTimeValue?
    val slideshow: ItemSlideshow?
    val info: ItemInfo?
}

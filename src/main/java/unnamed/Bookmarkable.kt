/*
 * Content with an id and an optional title that can be bookmarked.
 */
package unnamed

interface Bookmarkable {
    val id: String
    val title: String?
    val isBookmarked: Boolean
}

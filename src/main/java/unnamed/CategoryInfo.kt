/*
 * A category's id, with its optional title and slug, as read-only properties.
 */
package unnamed

interface CategoryInfo {
    val id: String
    val title: String?
    val slug: String?
}

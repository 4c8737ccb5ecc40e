/*
 * A stored bookmark: reference and URI, with optional title, subtitle and cover.
 */
package unnamed

data class Bookmark(
    val reference: String,
    val uri: String,
    val title: String?,
    val subtitle: String?,
    val cover: String?,
)

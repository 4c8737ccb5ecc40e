/*
 * A video's id, title, provider and caption, each of which may be absent.
 */
package unnamed

interface VideoItem {
    val id: String?
    val title: String?
    val providerName: String?
    val caption: String?
}

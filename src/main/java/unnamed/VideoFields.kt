/*
 * The id, title, provider name and caption of a video, each nullable.
 */
package unnamed

interface VideoFields {
    val id: String?
    val title: String?
    val providerName: String?
    val caption: String?
}

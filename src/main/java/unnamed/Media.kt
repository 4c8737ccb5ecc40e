/*
 * Holds a media item's title, credit and the url, template and ratio that MediaSource requires.
 */
package unnamed

data class Media(
    val __typename: String,
    val title: String?,
    override val url: String?,
    override val urlTemplate: String?,
    val credit: String?,
    override val ratio: Double?
) : MediaSource

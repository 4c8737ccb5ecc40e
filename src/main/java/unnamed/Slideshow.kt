/*
 * Slideshow data with a title, URL, template, credit and aspect ratio.
 */
package unnamed

data class Slideshow(
    val __typename: String,
    val title: String?,
    override val url: String?,
    val urlTemplate: String?,
    val credit: String?,
    val ratio: Double?
) : HasUrl

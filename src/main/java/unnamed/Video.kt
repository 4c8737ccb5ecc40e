/*
 * Plain data holder for a video's type name and nullable VideoFields values.
 */
package unnamed

data class Video(
    val __typename: String,
    override val id: String?,
    override val title: String?,
    override val providerName: String?,
    override val caption: String?
) : VideoFields

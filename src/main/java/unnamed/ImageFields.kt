/*
 * An image's GraphQL fields: type name, address or template, credit, caption, ratio and focus.
 */
package unnamed

data class ImageFields(
    val __typename: String,
    val url: String?,
    val urlTemplate: String?,
    val credit: String?,
    val caption: String?,
    val ratio: Double?,
    val focusPoint: FocusPoint?,
)

package unnamed

/** An item of a GraphQL connection: only __typename is sure to be there. */
data class Item(
    val typename: String,
    val id: String?,
    val title: String?,
    val slug: String?,
)

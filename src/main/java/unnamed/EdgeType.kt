package unnamed

/** One edge of a GraphQL connection: its cursor and the item it leads to. */
data class EdgeType(
    val __typename: String,
    val cursor: String,
    val item: Item?,
)

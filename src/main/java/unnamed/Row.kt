package unnamed

/** A content row as [RowSerializer] reads it: a titled link with an optional picture and credit. */
data class Row(
    val __typename: String,
    val title: String?,
    val url: String?,
    val media: Media?,
    val credit: String?,
)

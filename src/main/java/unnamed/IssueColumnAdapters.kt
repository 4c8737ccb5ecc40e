package unnamed

/** The column adapters of the issue rows. */
class IssueColumnAdapters(
    val dateAdapter: ColumnCodec,
    val nullableAdapter: ColumnCodec,
    val primaryAdapter: ColumnCodec,
    val secondaryAdapter: ColumnCodec,
    val tertiaryAdapter: ColumnCodec,
    val longAdapter: ColumnCodec,
)

package unnamed

/** The column adapters of the article rows. */
class ArticleColumnAdapters(
    val numberAdapter: ColumnCodec,
    val primaryAdapter: ColumnCodec,
    val secondaryAdapter: ColumnCodec,
    val nullableAdapter: ColumnCodec,
    val tertiaryAdapter: ColumnCodec,
)

package unnamed

/** The column adapters a table's generated statements encode their values with ([ArticleAdapters] for articles). */
class ColumnAdapters(val adapters: Any)

package unnamed

/** The column adapter of a list stored as text. */
class ListColumnAdapters(val listAdapter: ColumnCodec)

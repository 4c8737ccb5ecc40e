package unnamed

/**
 * A table's one column adapter; [kind] 0 is the issue data table (its JSON column), 1 the title
 * table.
 */
class ColumnWrapperAdapter(val adapter: Any, val kind: Int)

package unnamed

/** A cell of a paged news list; [type] is its view type. */
abstract class ItemBase(val type: Int)

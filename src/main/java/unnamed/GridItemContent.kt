package unnamed

/** The content of a grid screen's item: the item of [state] at its index, a tap handed to [onItemClick]. */
class GridItemContent(state: GridScreenState, onItemClick: (Any?) -> Any?)

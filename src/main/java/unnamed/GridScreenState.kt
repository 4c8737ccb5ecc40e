package unnamed

import androidx.compose.runtime.State

/** The state of a grid screen: the items it shows. */
class GridScreenState(val itemsState: State<GridItems>)

package unnamed

/** The scope a layout places its children in. */
typealias PlacementHost = androidx.compose.ui.layout.Placeable.PlacementScope

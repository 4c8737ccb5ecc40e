package unnamed

/** A layout's measure scope, read for its layout direction. */
typealias LayoutDirectionSource = androidx.compose.ui.layout.MeasureScope

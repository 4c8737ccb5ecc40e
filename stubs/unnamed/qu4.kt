// Compose UI's LayoutDirection under its shrunk name.
package unnamed

typealias qu4 = androidx.compose.ui.unit.LayoutDirection

/*
 * Compose's Measurable, a child a layout measures, named LayoutChild here.
 */
package unnamed

typealias LayoutChild = androidx.compose.ui.layout.Measurable

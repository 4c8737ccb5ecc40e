/*
 * Aliases Compose's layout Placeable under the same name in this package.
 */
package unnamed

typealias Placeable = androidx.compose.ui.layout.Placeable

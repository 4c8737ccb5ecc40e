/*
 * Lets code refer to Compose's Fill draw style from this package.
 */
package unnamed

typealias Fill = androidx.compose.ui.graphics.drawscope.Fill

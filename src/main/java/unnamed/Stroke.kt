/*
 * Another name for the Compose draw-scope Stroke style, which draws outlines.
 */
package unnamed

typealias Stroke = androidx.compose.ui.graphics.drawscope.Stroke

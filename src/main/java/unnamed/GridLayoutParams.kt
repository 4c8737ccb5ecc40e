/*
 * Short name for the layout parameters of GridLayoutManager's children.
 */
package unnamed

typealias GridLayoutParams = androidx.recyclerview.widget.GridLayoutManager.LayoutParams

/*
 * Short name for ConstraintLayout's layout parameters class.
 */
package unnamed

typealias ConstraintLayoutParams = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams

/*
 * A second short name for the same ConstraintLayout layout parameters class.
 */
package unnamed

typealias ConstraintParams = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams

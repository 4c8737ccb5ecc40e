/*
 * Draws a drawable as a horizontal divider under chosen RecyclerView rows, chosen by view type.
 * getItemOffsets reserves the drawable's intrinsic height above rows of types 1 to 1000 and 1002
 * to 1004, while onDraw paints the drawable just below each qualifying child across the padded
 * width. Which rows are painted depends on the row's own type and the type of the row after it, so
 * reserved space and drawn lines follow separate rules. With a null drawable no space is reserved
 * and nothing is drawn.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.telsanex.caminteresse.R

/**
 * bliss is only checked for null: when present, rows whose view type equals the cell_last_mags
 * layout id also get a divider.
 */
class DividerDecoration(val drawable: Drawable?, val bliss: BlissDataSource?) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (parent.findContainingViewHolder(view)?.itemViewType) {
            // Type 1001, any other type, and a child with no view holder all fall to the else
            // branch and get no space.
            1002, 1003, 1004, in 1..1000 -> {
                super.getItemOffsets(outRect, view, parent, state)
                // A child with no adapter position, such as one being removed, gets an empty
                // offset.
                if (drawable != null && parent.getChildAdapterPosition(view) != RecyclerView.NO_POSITION) {
                    outRect.top = drawable.intrinsicHeight
                } else {
                    outRect.setEmpty()
                }
            }
            else -> outRect.setEmpty()
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (drawable != null) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight

            for (i: Int in 0 until parent.childCount) {
                parent.getChildAt(i)
                    ?.let { child ->
                        val childAdapterPosition = parent.getChildAdapterPosition(child)
                        if (childAdapterPosition == RecyclerView.NO_POSITION) {
                            return@let null
                        }

                        val adapter = parent.adapter ?: return@let null

                        val currentItemType = adapter.getItemViewType(childAdapterPosition)
                        // If the next row's holder is not attached, such as for the last row, the
                        // current type is reused, so a 1002 row at the end compares 1002 with 1002
                        // and still gets a divider.
                        val nextItemType = parent.findViewHolderForAdapterPosition(childAdapterPosition + 1)?.itemViewType
                                ?: currentItemType

                        // View types that get a divider below them
                        val hasSeparator = when {
                            (currentItemType == 1002 || currentItemType == 1003) && (nextItemType == 1002 || nextItemType == 1003) -> true
                            // Example: a 1004 row followed by type 0 or 1001 gets a divider, but
                            // one followed by type 5 does not unless the bliss rule below matches.
                            currentItemType == 1004 && (nextItemType < 1 || nextItemType >= 1001) -> true
                            currentItemType in 1..1000 -> true
                            bliss != null && R.layout.cell_last_mags == currentItemType -> true
                            else -> false
                        }

                        if (hasSeparator) {
                            // The divider's top edge sits below the child's bottom margin; the
                            // cast needs RecyclerView layout params on every child.
                            child.layoutParams.let {
                                it as RecyclerView.LayoutParams
                                child.bottom + it.bottomMargin
                            }
                        } else {
                            null
                        }
                    }
                    ?.let { top ->
                        val bottom = top + drawable.intrinsicHeight
                        // Bounds span the padded width and exactly one intrinsic height below that
                        // top edge.
                        drawable.setBounds(left, top, right, bottom)
                        drawable.draw(canvas)
                    }
            }
        }
    }
}

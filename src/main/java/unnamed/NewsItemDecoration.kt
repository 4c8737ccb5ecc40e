/*
 * Draws a divider under list cells. getItemOffsets reserves the divider's height below each
 * qualifying cell, and onDraw paints the divider into that gap. Both ask hasDivider, so the
 * reserved space and the drawing agree.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Draws [divider] below each cell whose view type is not in [excludedViewTypes]. */
class NewsItemDecoration(
    private val divider: Drawable?,
    private val excludedViewTypes: List<Int>
) : RecyclerView.ItemDecoration() {

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val holder = parent.getChildViewHolder(view) ?: return false
        return divider != null && holder.itemViewType !in excludedViewTypes
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The !! holds because hasDivider returns false whenever divider is null.
        if (hasDivider(view, parent)) outRect.set(0, 0, 0, divider!!.intrinsicHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            // The divider starts below the cell's bottom margin and spans the list's width inside
            // its horizontal padding.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            drawable.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + drawable.intrinsicHeight)
            drawable.draw(c)
        }
    }
}

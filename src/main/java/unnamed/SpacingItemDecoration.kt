package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a list's items: [borderSpacing] along the list's edges, [innerSpace] between items (half
 * on each side), none around items whose view type is in [viewTypesIdException]. A plain list is one
 * span; a grid overrides the span members. [orientation] is RecyclerView.VERTICAL unless the layout
 * says otherwise (-1: vertical).
 */
abstract class SpacingItemDecoration(
    private val borderSpacing: Spacing,
    private val innerSpace: Spacing,
    private val viewTypesIdException: Array<Int>,
    private val orientation: Int,
) : RecyclerView.ItemDecoration() {

    open fun getSpanIndex(view: View, parent: RecyclerView): Int = 0

    open fun getSpanSize(position: Int, view: View, parent: RecyclerView): Int = 1

    open fun getSpanCount(): Int = 1

    /** The layout's orientation. */
    open fun getSpacing(): Int = orientation

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        if (position == RecyclerView.NO_POSITION || adapter == null) return
        if (adapter.getItemViewType(position) in viewTypesIdException) return
        val spanCount = getSpanCount()
        val spanIndex = getSpanIndex(view, parent)
        val spanSize = getSpanSize(position, view, parent)
        val firstLine = (0 until position).sumOf { getSpanSize(it, view, parent) } < spanCount
        val lastLine = (position + 1 until adapter.itemCount).sumOf { getSpanSize(it, view, parent) } <= spanCount - spanIndex - spanSize
        val lineStart = spanIndex == 0
        val lineEnd = spanIndex + spanSize >= spanCount
        if (getSpacing() == RecyclerView.HORIZONTAL) {
            outRect.set(
                if (firstLine) borderSpacing.horizontal else innerSpace.horizontal / 2,
                if (lineStart) borderSpacing.vertical else innerSpace.vertical / 2,
                if (lastLine) borderSpacing.horizontal else innerSpace.horizontal / 2,
                if (lineEnd) borderSpacing.vertical else innerSpace.vertical / 2,
            )
        } else {
            outRect.set(
                if (lineStart) borderSpacing.horizontal else innerSpace.horizontal / 2,
                if (firstLine) borderSpacing.vertical else innerSpace.vertical / 2,
                if (lineEnd) borderSpacing.horizontal else innerSpace.horizontal / 2,
                if (lastLine) borderSpacing.vertical else innerSpace.vertical / 2,
            )
        }
    }
}

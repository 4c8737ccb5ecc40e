/*
 * Supplies grid span data to SpacingItemDecoration. The span index comes from each child's layout
 * params and the span size from the manager's lookup. Span count and orientation are read once, at
 * construction.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    val layoutManager: GridLayoutManager,
    borderSpacing: Spacing,
    innerSpace: Spacing,
    viewTypesIdException: Array<Int>) : SpacingItemDecoration(borderSpacing, innerSpace, viewTypesIdException, -1) {

    /**
     * Captured once, so later changes to the manager's span count are not seen.
     */
    private val spanCount = layoutManager.spanCount
    private val spacing = layoutManager.orientation


    override fun getSpanIndex(
        view: View,
        parent: RecyclerView
    ): Int {
        return (view.layoutParams as GridLayoutParams).spanIndex
    }

    override fun getSpanSize(
        position: Int,
        view: View,
        parent: RecyclerView
    ): Int {
        return layoutManager.spanSizeLookup.getSpanSize(position)
    }


    override fun getSpanCount() = spanCount
    override fun getSpacing() = spacing

}

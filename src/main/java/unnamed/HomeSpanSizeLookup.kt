package unnamed

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager

/** News rows take one column; every other row spans the grid. */
class HomeSpanSizeLookup(private val adapter: ConcatAdapter, private val layoutManager: GridLayoutManager) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (adapter.getItemViewType(position) == SectionAdapter.VIEW_TYPE_ROW) 1 else layoutManager.spanCount
}

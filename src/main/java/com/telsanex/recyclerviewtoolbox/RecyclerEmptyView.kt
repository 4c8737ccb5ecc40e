/*
 * Keeps the list and its empty view in opposite visibility by watching the current adapter through
 * one observer. Setting either the adapter or the empty view checks again at once.
 */
package com.telsanex.recyclerviewtoolbox

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that shows its empty view instead of itself while its adapter holds no item.
 */
class RecyclerEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var emptyView: View? = null

    /**
     * Only the changes that can alter the item count trigger a check; range changes and moves
     * leave the count as it was.
     */
    private val observer = object : AdapterDataObserver() {
        override fun onChanged() = updateEmptyState()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateEmptyState()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateEmptyState()
    }

    fun setEmptyView(view: View) {
        emptyView = view
        updateEmptyState()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Unregisters from the old adapter before super replaces it, so a swapped-out adapter no
        // longer toggles this view.
        this.adapter?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)
        updateEmptyState()
    }

    private fun updateEmptyState() {
        val empty = adapter == null || adapter!!.itemCount == 0
        emptyView?.visibility = if (empty) View.VISIBLE else View.GONE
        visibility = if (empty) View.GONE else View.VISIBLE
    }
}

/*
 * Lists the kiosk sections, then a loading cell while loading is set. submit replaces the sections
 * and redraws everything. setLoading redraws only when the flag changes. Section rows are
 * IssuesViewHolders built with the given initializer and listener; any other view type gets a
 * LoadingViewHolder.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The kiosk home: a row of latest issues per title ([IssuesSection]), then, while the catalogue
 * loads, a spinner cell.
 */
class BrandAdapter(
    private var isLoading: Boolean,
    @Suppress("unused") brandSetup: BrandSetup,
    private val callback: IssuesListener,
    private val issuesListInitializer: IssuesListInitializer
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var sections: List<IssuesSection> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun submit(list: List<IssuesSection>) {
        sections = list
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setLoading(loading: Boolean) {
        if (loading != isLoading) {
            isLoading = loading
            notifyDataSetChanged()
        }
    }

    /**
     * With 3 sections while loading there are 4 items, the last one the spinner.
     */
    override fun getItemCount(): Int = sections.size + if (isLoading) 1 else 0

    /**
     * Positions past the sections are the loading cell: with 3 sections, position 3.
     */
    override fun getItemViewType(position: Int): Int =
        if (position < sections.size) IssuesViewHolder.viewType else VIEW_TYPE_LOADING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == IssuesViewHolder.viewType) {
            IssuesViewHolder(IssuesBinding.inflate(LayoutInflater.from(parent.context), parent), issuesListInitializer, callback)
        } else {
            LoadingViewHolder(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading cell needs no data, so only section rows are bound.
        if (holder is IssuesViewHolder) holder.bind(sections[position])
    }

    private companion object {
        /**
         * This must differ from IssuesViewHolder.viewType, or the loading cell would be built as
         * an issues row.
         */
        const val VIEW_TYPE_LOADING = 1
    }
}

/*
 * Shows the header news in small news cells. submitData swaps the whole list, and every row has
 * the one lead view type. Each holder reports clicks to this adapter, which passes them on to the
 * HomeActions screen.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag

/** The feed's lead news, on top of the sections. */
class HeaderAdapter(private val inflater: LayoutInflater, private val actions: HomeActions) :
    RecyclerView.Adapter<NewsItemViewHolder2>(), NewsItemListener {

    private var items: List<NewsItem> = emptyList()

    fun submitData(list: List<NewsItem>) {
        items = list
        // The whole list is redrawn, because no difference between the old and new lists is
        // computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The same view type is returned for every position.
     */
    override fun getItemViewType(position: Int): Int = VIEW_TYPE_LEAD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NewsItemViewHolder2(inflater.inflate(R.layout.cell_news_item_small, parent, false), this, null)

    override fun onBindViewHolder(holder: NewsItemViewHolder2, position: Int) = holder.bind(items[position])

    override fun onNewsClicked(news: NewsItem) = actions.onNewsClicked(news)

    override fun onTagClicked(tag: Tag) = actions.onTagClicked(tag)

    /**
     * Assumes that actions is a HomeFragment. The index is the item's position in the current
     * list, or -1 if a new submitData has removed it.
     */
    override fun openNewsItem(sharedElements: Array<SharedElement>, news: NewsItem) {
        (actions as HomeFragment).openNewsItem(sharedElements, news, items.indexOf(news))
    }

    private companion object {
        const val VIEW_TYPE_LEAD = 1003
    }
}

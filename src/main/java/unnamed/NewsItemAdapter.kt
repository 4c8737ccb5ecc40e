/*
 * Feeds a RecyclerView list of news items, diffed by the default callback, with stable ids and a
 * view type chosen per item.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.NewsItem

class NewsItemAdapter(
    context: Context,
    @LayoutRes private val layoutRes: Int,
    private val listener: NewsItemListener
) : ListAdapterBase<NewsItem, BaseViewHolder>(NewsItemDiffCallback.DEFAULT) {
    private val inflater = LayoutInflater.from(context)

    init {
        // Stable ids come from getItemId, so NewsItem ids must be unique within the list.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = getItem(position).id

    /**
     * Items with a valid picture report the small-picture layout as their view type; the rest
     * report the no-image layout.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position).isValidPicture())
        R.layout.cell_news_item_small
    else
        R.layout.cell_news_item_no_img

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The holder is always built from the layout passed to the constructor.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        NewsItemViewHolder2(inflater.inflate(layoutRes, parent, false), listener, null)
}

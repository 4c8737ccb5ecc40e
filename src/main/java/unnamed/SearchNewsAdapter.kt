package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.Tag

/** Paged news cells; [tag] is the list's own tag, whose button is then not clickable. */
class SearchNewsAdapter(
    context: Context,
    private val listener: NewsItemListener,
    private val tag: Tag?
) : PagingDataAdapter<com.telsanex.data.model.news.NewsItem, BaseViewHolder>(NewsItemDiffCallback.DEFAULT) {
    private val inflater = LayoutInflater.from(context)

    /** The cell's layout is the view type: a picture cell when the picture is valid. */
    override fun getItemViewType(position: Int): Int = if (getItem(position)?.isValidPicture() == true)
        R.layout.cell_news_item_small
    else
        R.layout.cell_news_item_no_img

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        NewsItemViewHolder2(inflater.inflate(viewType, parent, false), listener, tag)
}

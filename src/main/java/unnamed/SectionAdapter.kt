/*
 * Shows a home section as RecyclerView rows built from a mixed list of banners, section titles,
 * news rows and "see all" links. An AsyncListDiffer compares each submitted list with the current
 * one in the background and then applies the changes to this adapter. getItemViewType picks a view
 * type from each row's class. onCreateViewHolder makes a holder for that type, and
 * onBindViewHolder fills it by checking the row's class again. News taps go to the home actions or
 * the fragment. Banner cells load their ad through SqlDriverHelper, tied to the fragment's view
 * lifecycle.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag
import tv.zenbetix.adsmanager.banner.view.BannerView

/**
 * The rows of a home section list: banners (view type = their index, 1..1000), section titles,
 * news rows and "see all" links.
 */
class SectionAdapter(
    private val inflater: LayoutInflater,
    private val actions: HomeActions,
    private val adsProvider: AdsModule,
    val fragment: HomeFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), NewsItemListener {

    /** The rows shown; the home's banner updater reads and replaces them through it too. */
    val differ = AsyncListDiffer<Any>(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(DIFF).build())

    /**
     * This is read again on every call, so it is the list the differ last applied, not one still
     * being diffed.
     */
    private val items: List<Any> get() = differ.currentList

    /**
     * The diff runs in the background and the rows change only when it is applied. Submitting the
     * same list instance again does nothing.
     */
    fun submitData(list: List<Any>) = differ.submitList(list)

    override fun getItemCount(): Int = items.size

    /**
     * A banner with index 3 gets view type 3. Any class not named here, such as SectionFooterItem,
     * gets 1004. Banner indexes must therefore avoid 1001, 1002 and 1004.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is AdBannerSpan -> item.index
        is SectionHeaderItem -> VIEW_TYPE_HEADER
        is NewsRowItem -> item.viewType
        else -> VIEW_TYPE_FOOTER
    }

    /**
     * Every view type other than these three constants gets a banner holder. This includes a news
     * row whose own viewType is not 1002.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_HEADER, VIEW_TYPE_FOOTER -> TextHolder(inflater.inflate(R.layout.cell_home_section_title, parent, false) as TextView)
        VIEW_TYPE_ROW -> NewsItemViewHolder2(inflater.inflate(R.layout.cell_news_item_small, parent, false), this, null)
        else -> BannerHolder(BannerView(parent.context, null).apply {
            id = R.id.homeBanner
            // The banner spans the full width and is as tall as its content.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is SectionHeaderItem -> (holder as TextHolder).text.apply {
                setText(item.titleRes)
                setOnClickListener(null)
            }
            is SectionFooterItem -> (holder as TextHolder).text.apply {
                setText(item.labelRes)
                setOnClickListener(item.listener)
            }
            is NewsRowItem -> (holder as NewsItemViewHolder2).bind(item.newsItem)
            is AdBannerSpan -> (holder as BannerHolder).itemView.let {
                it.tag = item.adBannerItem.name
                // Reading viewLifecycleOwner requires the fragment to have a view, so binding must
                // happen between its onCreateView and onDestroyView.
                SqlDriverHelper.loadBanner(adsProvider, fragment.viewLifecycleOwner, it as BannerView, item.adBannerItem.name, null)
            }
        }
    }

    override fun onNewsClicked(news: NewsItem) = actions.onNewsClicked(news)

    override fun onTagClicked(tag: Tag) = actions.onTagClicked(tag)

    override fun openNewsItem(sharedElements: Array<SharedElement>, news: NewsItem) {
        // Only news rows are counted. In header, banner, row A, row B, tapping B gives 1, not 3. A
        // news item not in the current list gives -1.
        val position = items.filterIsInstance<NewsRowItem>().indexOfFirst { it.newsItem == news }
        fragment.openNewsItem(sharedElements, news, position)
    }

    private class TextHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    private class BannerHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        const val VIEW_TYPE_HEADER = 1001
        const val VIEW_TYPE_ROW = 1002
        const val VIEW_TYPE_FOOTER = 1004

        private val DIFF = object : DiffUtil.ItemCallback<Any>() {
            // A class without its own equals, such as SectionHeaderItem, matches only the same
            // instance. A newly built header is therefore diffed as a removal plus an insertion.
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem === newItem || oldItem == newItem
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    }
}

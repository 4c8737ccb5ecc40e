package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telsanex.avengers.news.detail.item.NewsDetailFragment
import com.telsanex.data.model.news.NewsItem

/** The article pager's pages: one article page ([NewsDetailFragment]) a news item of [items]. */
class NewsPagingAdapter(fragment: Fragment, val items: List<NewsItem>) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = items.size

    override fun createFragment(position: Int): Fragment =
        NewsDetailFragment().apply { arguments = NewsDetailStartArgs(items[position].apiId, null).toBundle() }
}

/*
 * Pages one category's news in a single column. A Pager with pages of 20 gets each new paging
 * source from SwitchedProvider case 11. Every PagingData its flow emits goes to
 * DispatchingCallback case 6. collectLatest cancels the handling of an older emission once a newer
 * one arrives. Opening an item passes both the item and this category on.
 */
package com.telsanex.avengers.news.list.section

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.CategoryNewsSourceFactory
import unnamed.CategoryPage
import unnamed.CategoryPagingSource
import unnamed.DispatchingCallback
import unnamed.NewsListFragment
import unnamed.SharedElement
import unnamed.SwitchedProvider
import unnamed.TaggedNewsAdapter

/** The paged news of the category given as the "category" argument, the [NewsListFragment] of no tag. */
class SectionNewsListFragment : NewsListFragment(), CategoryPage {
    override lateinit var sourceFactory: CategoryNewsSourceFactory

    override val category: Category by lazy {
        // Read once, on first access; throws if the "category" argument is missing.
        BundleCompat.getParcelable(requireArguments(), ARG_CATEGORY, Category::class.java)!!
    }

    override val currentTag: Tag? get() = null

    /** List type 2 is the most popular news ("Les plus lus"), 0 the latest. */
    override val mostPopular: Boolean get() = requireArguments().getInt(ARG_LIST_TYPE) == 2

    override fun getSpanCount(): Int = 1

    fun requireAdapter(): TaggedNewsAdapter = listAdapter

    override fun openNewsItem(sharedElements: Array<SharedElement>, news: NewsItem) {
        findNavController().navigate(R.id.action_news_list_news, bundleOf("newsItem" to news, ARG_CATEGORY to category))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda runs each time the pager needs a fresh source, for example after the current
        // one is invalidated. The cast requires SwitchedProvider to return a CategoryPagingSource.
        val pager = Pager(PagingConfig(PAGE_SIZE)) { SwitchedProvider(this, 11)() as CategoryPagingSource }
        val submit = DispatchingCallback(this, 6)
        viewLifecycleOwner.lifecycleScope.launch {
            pager.flow.collectLatest { submit(it) }
        }
    }

    companion object {
        const val ARG_CATEGORY = "category"
        const val ARG_LIST_TYPE = "listType"
        private const val PAGE_SIZE = 20
    }
}

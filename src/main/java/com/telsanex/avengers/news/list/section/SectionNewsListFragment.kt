package com.telsanex.avengers.news.list.section

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.AbstractNewsListFragment
import unnamed.CategoryPagingSource
import unnamed.NewsRemoteRepository
import unnamed.NewsSetup
import unnamed.SearchNewsAdapter
import unnamed.SharedElement

/** The paged news of the category given as the "category" argument. */
class SectionNewsListFragment : AbstractNewsListFragment<SearchNewsAdapter>() {
    lateinit var remoteRepository: NewsRemoteRepository
    lateinit var newsSetup: NewsSetup

    private val category: Category by lazy {
        BundleCompat.getParcelable(requireArguments(), ARG_CATEGORY, Category::class.java)!!
    }

    override fun getSpanCount(): Int = 1

    override fun createListAdapter(context: Context): SearchNewsAdapter = SearchNewsAdapter(context, this, null)

    fun requireAdapter(): SearchNewsAdapter = listAdapter

    override fun reloadData() {
        requireAdapter().refresh()
    }

    override fun openNewsItem(sharedElements: Array<SharedElement>, news: NewsItem) {
        findNavController().navigate(R.id.action_news_list_news, bundleOf("newsItem" to news))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = requireAdapter()
        adapter.addLoadStateListener { binding?.swipeRefreshLayout?.isRefreshing = it.refresh is LoadState.Loading }
        val pager = Pager(PagingConfig(PAGE_SIZE)) { CategoryPagingSource(category, remoteRepository, newsSetup) }
        viewLifecycleOwner.lifecycleScope.launch {
            pager.flow.collectLatest { adapter.submitData(lifecycle, it) }
        }
    }

    companion object {
        const val ARG_CATEGORY = "category"
        private const val PAGE_SIZE = 20
    }
}

/*
 * Shows articles one per page in a pager. When the view model's items arrive, the item from the
 * arguments is put first if the list lacks it, a new adapter is built, and the pager jumps to that
 * item. Share and favourite go to the child page shown at the current index, found by its "f" plus
 * index tag. Both do nothing when there is no binding or no page.
 */
package com.telsanex.avengers.news.detail.list

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.avengers.news.detail.item.NewsDetailFragment
import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag
import unnamed.Favoritable
import unnamed.NewsContent2
import unnamed.NewsDetailPagingArgs
import unnamed.NewsDetailPagingBinding
import unnamed.NewsDetailPagingViewModel
import unnamed.NewsPagingAdapter
import unnamed.NewsTracker
import unnamed.PageChangeForwarder
import unnamed.ShareableFragment
import unnamed.SwitchedProvider
import unnamed.ViewBinding

/**
 * The article pager, opened from a list's news item: the list it came from, the item first when
 * it is not among them, a swipe going to the next article. The host's menu acts on the page shown.
 */
class NewsDetailPagingFragment : Fragment(R.layout.fragment_news_detail_paging), ShareableFragment, Favoritable {
    lateinit var vmFactory: (Int, Category?, Tag?, Boolean) -> NewsDetailPagingViewModel
    /**
     * The factory comes from SwitchedProvider case 9, and the cast requires it to yield a
     * ViewModelProvider.Factory.
     */
    private val viewModel by viewModels<NewsDetailPagingViewModel> { SwitchedProvider(this, 9)() as ViewModelProvider.Factory }

    /**
     * Set in onViewCreated and cleared in onDestroyView. When it is null, currentPage returns null
     * and the menu actions do nothing.
     */
    var binding: ViewBinding? = null

    lateinit var newsTracker: NewsTracker

    /** The page last selected; -1 before the first. */
    var lastIndex = -1

    override fun onAttach(context: Context) {
        (context.applicationContext as AvengersApplication).injector.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = NewsDetailPagingBinding.bind(view).also { binding = it }.viewPager
        pager.registerOnPageChangeCallback(PageChangeForwarder(this, 3))
        val opened = BundleCompat.getParcelable(requireArguments(), "newsItem", NewsItem::class.java)
        viewModel.items.observe(viewLifecycleOwner) { listed ->
            val items = if (opened == null || listed.any { it.apiId == opened.apiId }) listed else listOf(opened) + listed
            pager.adapter = NewsPagingAdapter(this@NewsDetailPagingFragment, items)
            // If the opened item was prepended, its index is 0. When no item matches, indexOfFirst
            // gives -1 and the view model's position is used instead. The jump is not animated.
            pager.setCurrentItem(items.indexOfFirst { it.apiId == opened?.apiId }.takeIf { it >= 0 } ?: viewModel.position, false)
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun detailArgs() = NewsDetailPagingArgs.fromBundle(requireArguments())

    private fun currentPage(): NewsDetailFragment? {
        val pager = (binding as NewsDetailPagingBinding?)?.viewPager ?: return null
        return childFragmentManager.findFragmentByTag("f" + pager.currentItem) as NewsDetailFragment?
    }

    override fun shareableContent(): NewsContent2? = currentPage()?.shareableContent()

    override fun toggleFavorite() {
        currentPage()?.toggleFavorite()
    }
}

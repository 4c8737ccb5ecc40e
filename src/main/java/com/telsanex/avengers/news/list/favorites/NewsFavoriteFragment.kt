package com.telsanex.avengers.news.list.favorites

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.NewsItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AbstractNewsListFragment
import unnamed.DispatchingCallback
import unnamed.FavoriteNewsAdapter
import unnamed.SavedNewsQuery
import unnamed.SharedElement

/** The news the user saved, reloaded on pull-to-refresh. */
class NewsFavoriteFragment : AbstractNewsListFragment<FavoriteNewsAdapter>() {
    lateinit var savedNewsQuery: SavedNewsQuery

    override fun getSpanCount(): Int = 1

    override fun createListAdapter(context: Context): FavoriteNewsAdapter =
        FavoriteNewsAdapter(context, R.layout.cell_news_item_small, this)

    fun requireAdapter(): FavoriteNewsAdapter = listAdapter

    override fun reloadData() {
        viewLifecycleOwner.lifecycleScope.launch {
            val saved = withContext(Dispatchers.IO) { savedNewsQuery.savedNews() }
            DispatchingCallback(this@NewsFavoriteFragment, 5)(saved)
            binding?.swipeRefreshLayout?.isRefreshing = false
        }
    }

    override fun openNewsItem(sharedElements: Array<SharedElement>, news: NewsItem) {
        findNavController().navigate(R.id.action_news_list_news, bundleOf("newsItem" to news, "fromFavorites" to true))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reloadData()
    }
}

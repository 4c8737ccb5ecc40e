/*
 * Lists the saved news in one column and follows a database query. Each result the query emits is
 * mapped to a list on the IO dispatcher and handed to DispatchingCallback case 5, for as long as
 * the view lifecycle lasts. Opening an item navigates with the item and a fromFavorites flag set
 * to true.
 */
package com.telsanex.avengers.news.list.favorites

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.NewsItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AbstractNewsListFragment
import unnamed.DispatchingCallback
import unnamed.FavoriteNewsAdapter
import unnamed.SavedNewsQuery
import unnamed.SharedElement

/** The news the user saved, as the database has them. */
class NewsFavoriteFragment : AbstractNewsListFragment<FavoriteNewsAdapter>() {
    lateinit var savedNewsQuery: SavedNewsQuery

    override fun getSpanCount(): Int = 1

    override fun createListAdapter(context: Context): FavoriteNewsAdapter =
        FavoriteNewsAdapter(context, R.layout.cell_news_item_small, this)

    /**
     * Exposes the base class's listAdapter under its concrete type.
     */
    fun requireAdapter(): FavoriteNewsAdapter = listAdapter

    /** The list follows the database: a pull only ends the spinner. */
    override fun reloadData() {
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    override fun openNewsItem(sharedElements: Array<SharedElement>, news: NewsItem) {
        findNavController().navigate(R.id.action_news_list_news, bundleOf("newsItem" to news, "fromFavorites" to true))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val submit = DispatchingCallback(this, 5)
        viewLifecycleOwner.lifecycleScope.launch {
            // asFlow emits again whenever the query's results change. Collection stops when the
            // view lifecycle scope ends.
            savedNewsQuery.query().asFlow().mapToList(Dispatchers.IO).collect { submit(it) }
        }
    }
}

/*
 * Shows the news list for one tag, read from the fragment arguments. A view model, built from the
 * injected factory, supplies paged news, and the fragment passes each page to the base class's
 * submitNews. A news click goes to a detail destination, and the route depends on which start
 * destination the navigation graph has. dependency must be assigned before tagNewsViewModel is
 * first read.
 */
package com.telsanex.avengers.news.list.tag

import android.os.Bundle
import android.view.View
import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag
import unnamed.ArgsLazy
import unnamed.Factories
import unnamed.NavDestinations
import unnamed.NavHelpers
import unnamed.NewsOfTagBase
import unnamed.NewsOfTagListFragmentArgs
import androidx.lifecycle.ViewModelProvider
import unnamed.SharedElementPair
import unnamed.TagNewsDirection
import unnamed.TagNewsViewModel
import unnamed.ViewModelDelegates

class NewsOfTagListFragment : NewsOfTagBase() {
    lateinit var dependency: ViewModelProvider.Factory

    var isActive = true

    private val args by ArgsLazy(NewsOfTagListFragmentArgs::class) { requireArguments() }

    /**
     * Read once on first access; later changes to the arguments bundle are not seen.
     */
    val newsTag: Tag by lazy { args.tag }

    override val emptyMessageRes: Int
        get() = R.string.no_news_for_hashtag

    /**
     * getString needs an attached fragment, so this should be read no earlier than attachment.
     */
    override val emptyMessage: Lazy<String> = lazy { getString(emptyMessageRes) }

    /**
     * Scoped to this fragment's own view model store, so the view model lives as long as this
     * fragment does.
     */
    private val tagNewsViewModel: TagNewsViewModel by run {
        val ownerProducer = { this }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        ViewModelDelegates.create(
            this,
            TagNewsViewModel::class,
            { owner.value.viewModelStore },
            { owner.value.defaultViewModelCreationExtras },
            { dependency }
        )
    }

    override val tagValue: Tag
        get() = newsTag

    override fun onNewsClick(sharedElements: Array<SharedElementPair>, news: NewsItem) {
        val navController = NavHelpers.findNavController(this)
        // Only a graph starting at categoryListFragment uses the factory direction; every other
        // start destination uses TagNewsDirection with -1 and false.
        when (NavDestinations.findStartDestination(navController.graph).id) {
            R.id.categoryListFragment -> navController.navigate(
                // 115 flags the arguments left at their defaults
                Factories.newsDirection(null, 0, news, newsTag, 115)
            )
            else -> navController.navigate(TagNewsDirection(news, null, -1, newsTag, false))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        tagNewsViewModel.pagedNews.observe(viewLifecycleOwner) { submitNews(it) }
    }
}

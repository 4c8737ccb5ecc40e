/*
 * Lists news that match a typed query. onViewCreated wires the results adapter and the field's
 * editor action, and search reads the field and fills the list from newsRepository. Clicks on the
 * results either save a bookmark and search again or navigate to another screen.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag
import com.telsanex.recyclerviewtoolbox.RecyclerEmptyView
import kotlinx.coroutines.launch

/**
 * The news search: the text of the search field is sent with the keyboard's send action, and the
 * newest matching news are listed. The empty view shows only once a search has answered.
 */
class SearchFragment : Fragment(R.layout.fragment_search), NewsItemListener {
    lateinit var newsRepository: NewsRemoteRepositoryImpl
    lateinit var newsSetup: NewsSetup
    lateinit var saveBookmarkHandler: BookmarkSaveHandler

    private lateinit var resultsAdapter: NewsItemAdapter

    /**
     * The injector runs before super.onAttach, so all three lateinit fields are set before any
     * view callback uses them.
     */
    override fun onAttach(context: Context) {
        (context.applicationContext as AvengersApplication).injector.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resultsAdapter = NewsItemAdapter(view.context, R.layout.cell_news_item_small, this)
        view.requireViewById<RecyclerEmptyView>(R.id.searchResults).adapter = resultsAdapter
        view.requireViewById<EditText>(R.id.searchField).setOnEditorActionListener(EditorActionListener(this))
    }

    /** Searches the trimmed text of the search field; a blank text sends nothing. */
    fun search() {
        val view = requireView()
        // Surrounding spaces are dropped, so "  paris " is sent as "paris".
        val text = view.requireViewById<EditText>(R.id.searchField).text.toString().trim()
        if (text.isEmpty()) return
        // newsSetup must be a DefaultNewsSetup, or this cast throws before any request starts.
        val setup = newsSetup as DefaultNewsSetup
        // Because it runs in the view's lifecycle scope, a search still running when the view is
        // destroyed is cancelled and never touches the list.
        viewLifecycleOwner.lifecycleScope.launch {
            // Passes SEARCH_LIMIT, 30, together with the setup's primary and secondary filters.
            val result = newsRepository.searchNews(text, SEARCH_LIMIT, setup.primaryFilters, setup.secondaryFilters)
            // A null data list shows as an empty list instead of keeping the earlier results.
            resultsAdapter.submitList(result.data.orEmpty())
            view.requireViewById<RecyclerEmptyView>(R.id.searchResults).setEmptyView(view.requireViewById(R.id.searchEmpty))
        }
    }

    /**
     * Saves the clicked news as a bookmark, then runs the search again with the field's current
     * text.
     */
    override fun onNewsClicked(news: NewsItem) {
        viewLifecycleOwner.lifecycleScope.launch {
            saveBookmarkHandler.save(requireView(), news)
            search()
        }
    }

    override fun onTagClicked(tag: Tag) {
        // Opens the tag search with the tag's name and slug.
        findNavController().navigate(TagSearchDirections(tag.name, tag.slug))
    }

    /**
     * The shared elements are not used; the news travels in the bundle under "newsItem".
     */
    override fun openNewsItem(sharedElements: Array<SharedElement>, news: NewsItem) {
        findNavController().navigate(R.id.action_search_news, bundleOf("newsItem" to news))
    }

    private companion object {
        const val SEARCH_LIMIT = 30
    }
}

/*
 * Provides the shared list screen for news fragments: subclasses supply the span count, the item
 * adapter and the reload step, while this class inflates the bookmark layout, injects dependencies
 * and wires the RecyclerView. In onViewCreated the subclass adapter is chained with a footer
 * adapter, decorated with dividers and given an empty view. A swipe-to-refresh gesture calls back
 * into reloadData. News clicks run a bookmark-saving action in the fragment's lifecycle scope, and
 * tag clicks navigate to a tag search.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag
import kotlinx.coroutines.launch
import java.util.Arrays

abstract class AbstractNewsListFragment<T : RecyclerView.Adapter<*>> : BaseBindingFragment<BookmarkBinding>(), NewsItemListener {

    abstract fun getSpanCount(): Int

    lateinit var listAdapter: T
    lateinit var saveBookmarkHandler: BookmarkSaveHandler

    companion object {
        const val INITIAL_POSITION = 0
    }

    override fun onAttach(context: Context) {
        (context.applicationContext as AvengersApplication).injector.inject(this)
        super.onAttach(context)
    }

    final override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BookmarkBinding {
        return BookmarkBinding.inflate(inflater, container)
    }

    final override fun onNewsClicked(newsItem: NewsItem) {
        // The action runs in lifecycleScope, so it is cancelled if the fragment is destroyed
        // before it finishes.
        lifecycleScope.launch { SaveBookmarkAction(this@AbstractNewsListFragment, newsItem).execute() }
    }

    override fun onTagClicked(tag: Tag) {
        val navController = findNavController()
        val slug = tag.slug
        val tagName = tag.name
        val direction = TagSearchDirections(tagName, slug)
        navController.navigate(direction)
    }

    final override fun onDestroyView() {
        // Detaching the adapter lets the RecyclerView release it when the view is torn down, even
        // though the fragment instance may live on.
        binding!!.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = binding!!
        val emptyView = viewBinding.emptyState.emptyView
        viewBinding.recyclerView.setEmptyView(emptyView)

        val context = view.context
        listAdapter = createListAdapter(context)

        val footerAdapter = FooterAdapter(layoutInflater)
        val recyclerAdapter = viewBinding.recyclerView

        val configBuilder = ConfigBuilder()
        configBuilder.isolateViewTypes = false
        val stableIdMode = configBuilder.stableIdMode as AdapterIdMode
        val adapterConfig = ConcatAdapterConfig(false, stableIdMode)
        // Order matters here: the subclass items come first and the footer is appended after them.
        val adapters = Arrays.asList<RecyclerView.Adapter<*>>(listAdapter, footerAdapter)
        val concatAdapter = ConcatenatedAdapter(adapterConfig, adapters)

        recyclerAdapter.adapter = concatAdapter
        val dividerDrawable = view.context.dividerDrawable()
        // These item view types are handed to the decoration together with the divider drawable.
        val excludedItemTypes = listOf(
            1001,
            1002,
            R.layout.cell_news_item_small,
            R.layout.cell_news_item_no_img
        )
        val itemDecoration = NewsItemDecoration(dividerDrawable, excludedItemTypes)
        recyclerAdapter.addItemDecoration(itemDecoration)
        val swipeRefreshLayout = viewBinding.swipeRefreshLayout
        val colorPrimary = intArrayOf(resolveColor(android.R.attr.colorPrimary, view.context.theme))
        swipeRefreshLayout.setColorSchemeColors(*colorPrimary)
        // Each pull-to-refresh calls the subclass's reloadData.
        swipeRefreshLayout.setOnRefreshListener { reloadData() }
    }

    abstract fun createListAdapter(context: Context): T

    abstract fun reloadData()
}

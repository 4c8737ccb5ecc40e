/*
 * A news fragment that builds a tag-filtered adapter with ad slots, refreshes through the
 * adapter's paging presenter, and starts observing data once its view exists. Subclasses supply
 * currentTag. adsProvider must be set before createListAdapter runs, because it is read there for
 * both the adapter and the ads handler.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View

import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.Tag

/**
 *
 * Implementation of the [AbstractNewsListFragment] using
 * the NewsListAdapter.
 *
 * The ListAdapter is created for the [Tag] given by [currentTag].
 *
 */
abstract class NewsListFragment : AbstractNewsListFragment<TaggedNewsAdapter>() {
    lateinit var adsProvider: AdsModule

    abstract val currentTag: Tag?

    override fun createListAdapter(context: Context): TaggedNewsAdapter = TaggedNewsAdapter(
        context,
        this,
        adsProvider,
        this,
        AdsHandler(
            (adsProvider as AdsManager).isReady,
            resources.getInteger(R.integer.nb_news_column)
        ),
        currentTag
    )

    override fun reloadData() {
        val adapter = listAdapter
        val logger = CommonExtensions.logger
        val presenter = adapter.pagingHelper.presenter
        if (logger != null) {
            val debugLogger = logger as DebugLogger
            // The message is logged only when a global logger exists and level 3 is enabled for
            // it.
            if (debugLogger.isLoggable(3)) {
                debugLogger.log(3, "Refresh signal received")
            }
        }
        // Nothing is refreshed when the presenter has no refresh target.
        presenter.refreshTarget?.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation runs in the view lifecycle scope, so it stops when the view is destroyed. A
        // new view launches it again.
        CommonExtensions.launch(
            LifecycleScopes.lifecycleScope(viewLifecycleOwner),
            null,
            null,
            NewsListObserveTask(this, null),
            3
        )
    }

    companion object {
        /** Returns the fragment's view binding, which must already be set. */
        @JvmStatic
        fun requireBinding(fragment: NewsListFragment): BookmarkBinding =
            fragment.binding!!
    }
}

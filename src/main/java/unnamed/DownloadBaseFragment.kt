/*
 * Base screen that shows a user's issues in a grid, using the bookmark layout and its empty state.
 * onAttach injects the fields before the superclass runs, so viewModelFactory is set before any
 * view model is requested. onViewCreated sizes the grid from the subclass's DownloadsContext and
 * sets up the empty state, and onDestroyView detaches the adapter.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.telsanex.avengers.components.AvengersApplication

/**
 * A grid of the user's issues with an empty state. The screen's view models come from the
 * injected [viewModelFactory].
 */
abstract class DownloadBaseFragment : BaseBindingFragment<BookmarkBinding>() {
    lateinit var viewModelFactory: KioskViewModelFactory

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    /**
     * Injection must come first: defaultViewModelProviderFactory reads the lateinit
     * viewModelFactory, which throws while it is unset.
     */
    override fun onAttach(context: Context) {
        (context.applicationContext as AvengersApplication).injector.inject(this)
        super.onAttach(context)
    }

    /** The layout of the list, built once the screen is attached. */
    abstract fun getContextLazy(): Lazy<DownloadsContext>?

    abstract fun getEmptyTextRes(): Int

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BookmarkBinding =
        BookmarkBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            // With no context, or a null lazy, the grid falls back to two columns. A 480dp-wide
            // screen gives 480 / 160 = 3 columns.
            val spanCount = getContextLazy()?.value?.spanCount ?: 2
            recyclerView.layoutManager = GridLayoutManager(view.context, spanCount)
            recyclerView.setEmptyView(emptyState.emptyView)
            // Pull-to-refresh is turned off for these grids.
            swipeRefreshLayout.isEnabled = false
            // Hides the spinner so that at first the empty state shows only its text.
            emptyState.progress.reset()
            emptyState.title.setText(getEmptyTextRes())
        }
    }

    override fun onDestroyView() {
        // Dropping the adapter keeps the recycler view from holding it after the view is gone.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
    }
}

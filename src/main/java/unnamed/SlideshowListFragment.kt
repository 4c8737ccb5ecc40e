/*
 * Shows a slideshow list screen rendered by Compose inside an inflated view and reports a screen
 * view. createBinding wraps the root, and onCreate installs a lazy analytics tracker.
 * onViewCreated then sets the Compose content and sends a screen event tagged with the list type
 * and the title of the category passed in.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.Category

class SlideshowListFragment : BindingFragment<FragmentRecycler>() {

    lateinit var analytics: AnalyticsTracker

    private val viewModel: SlideshowListViewModel by viewModels {
        defaultViewModelProviderFactory
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScreenBinding {
        // The inflated root must be the ComposeView itself, because the cast below fails
        // otherwise.
        val view = inflater.inflate(R.layout.fragment_slideshow_list, container, false)
            ?: throw NullPointerException("rootView")
        return FragmentRecycler(view as ComposeView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackerLazy = lazy { provideAnalyticsTracker() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.composeView.setContent {
            SlideshowListScreen(viewModel = viewModel)
        }
        val pageTracker = tracker()
        // With no attached context the screen context is null, but the view is still tracked, just
        // without extras.
        val context = context
        val screenContext = if (context != null) {
            val extras = BundleUtils.bundleOf("screen_type", "diaporama_list")
            // content_type holds the category's title, or null when the arguments carry no
            // category.
            val category = BundleUtils.getParcelableCompat(
                requireArguments(),
                "category",
                Category::class.java,
            ) as Category?
            extras.putString("content_type", category?.title)
            ScreenEvent(extras, context)
        } else {
            null
        }
        pageTracker.trackScreenView(PageContainer(null, screenContext))
    }
}

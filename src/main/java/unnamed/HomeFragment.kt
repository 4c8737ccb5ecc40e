/*
 * Shows the home screen or a category feed in one RecyclerView fed by a ConcatAdapter: a header
 * adapter, a first SectionAdapter, on home only a kiosk magazine adapter and a slideshow adapter,
 * then a second SectionAdapter. Each adapter is filled by observing HomeViewModel data on the view
 * lifecycle, and swipe-to-refresh asks the view model to reload. Tag clicks and article openings
 * go through showInterstitialThenRun, which shows a loaded interstitial and navigates when it
 * finishes, or navigates at once. onResume sends screen-type details to uiState, and the ads
 * loader's on/off flag drives HomeBannerUpdater for the first section adapter.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.batch.android.Batch
import com.batch.android.BatchEventData
import com.google.android.material.appbar.AppBarLayout
import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag

import javax.inject.Inject

import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment<BookmarkBinding>(), HomeActions {

    /**
     * Lazy, so the view model and its injected factory are only touched on first read.
     */
    override val itemDecor: Lazy<Any?> = lazy { homeViewModel.category }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = BookmarkBinding.inflate(inflater, container)

    @Inject
    lateinit var newsTracker: NewsTracker

    @Inject
    lateinit var adsProvider: AdsModule

    /**
     * Built on first access with the injected factory, so it must not be read before injection has
     * set homeViewModelFactory.
     */
    private val viewModel: HomeViewModel by viewModels { homeViewModelFactory }
    val homeViewModel: HomeViewModel get() = viewModel

    @Inject
    lateinit var homeViewModelFactory: HomeViewModel.Factory

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var blissSetup: BlissSetup

    /**
     * Opens the article with the current category and its position, after any ready interstitial
     * closes.
     */
    fun openNewsItem(
        sharedElements: Array<SharedElement>,
        newsItem: NewsItem,
        position: Int
    ) = showInterstitialThenRun(
        this,
        ToNewsNav(
            homeViewModel.category,
            position,
            newsItem,
            null,
            null,
            null,
            false
        )
    )

    /**
     * Toggles the bookmark in the view lifecycle scope, so the call is cancelled if the view is
     * destroyed first.
     */
    override fun onNewsClicked(news: NewsItem) {
        viewLifecycleOwner.lifecycleScope.launch {
            homeViewModel.toggleBookmark(news)
        }
    }

    override fun onTagClicked(tag: Tag) {
        // Home tag clicks are tracked under "Home" and also sent to Batch; category tag clicks go
        // only to the news tracker under "Category".
        if (homeViewModel.isHome) {
            newsTracker.trackEvent("Home", "click", tag.name, null)
            Batch.User.trackEvent("clicked_tag", tag.name, null as BatchEventData?)
        } else {
            newsTracker.trackEvent("Category", "click", tag.name, null)
        }

        (activity?.findViewById<AppBarLayout>(R.id.appBarLayout))?.setExpanded(true)

        // Navigation to the tag's news list waits for any loaded interstitial to finish.
        showInterstitialThenRun(this, NewsNavDirections.toTagNews(tag.name, tag.slug))
    }

    override fun onDestroyView() {
        // Clears the adapter before the view goes, so the ConcatAdapter built in onViewCreated
        // stops holding the destroyed RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The bundle says home_page for the home category, or article_list plus the category title
        // otherwise.
        val bundle = Bundle()
        if (homeViewModel.category.isHome()) {
            bundle.putString("screen_type", "home_page")
        } else {
            bundle.putString("screen_type", "article_list")
            bundle.putString("content_type", homeViewModel.category.title)
        }

        // With no context attached, the action is dispatched with a null intentFactory.
        uiState.dispatch(StateAction.NavigationAction(intentFactory = context?.let { IntentFactory(it, bundle) }))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val inflater = layoutInflater

        // The first adapter holds firstSections and receives banner updates; the second holds
        // secondSections and is placed last.
        val adapter = SectionAdapter(inflater, this, adsProvider, this)
        val secondAdapter = SectionAdapter(inflater, this, adsProvider, this)
        val headerAdapter = HeaderAdapter(inflater, this)

        binding.apply {
            swipeRefreshLayout.setColorSchemeColors(resolveThemeColor(android.R.attr.colorPrimary, view.context.theme))

            // The list order is the on-screen order: header, first sections, on home the kiosk
            // then slideshow, and second sections appended below.
            val allAdapters = mutableListOf<RecyclerView.Adapter<*>>(headerAdapter, adapter)
            var blissDataSource: BlissDataSource? = null

            // Only home builds the kiosk data source; elsewhere blissDataSource stays null, so
            // DividerDecoration skips its cell_last_mags rule.
            if (homeViewModel.isHome) {
                val kioskModule = blissSetup.kioskModule
                val trackingHelper = kioskModule.trackingHelper
                val kioskViewModelFactory = kioskModule.kioskViewModelFactory
                val imageLoader = kioskModule.imageLoader
                blissDataSource = BlissDataSource(trackingHelper, kioskViewModelFactory, kioskModule.kioskRepository, imageLoader)
                val context = requireContext()
                val viewModelHost = requireActivity()
                val lifecycleOwner = viewLifecycleOwner

                val blissAdapter = BlissAdapter(inflater, trackingHelper, imageLoader, KioskItemListener(blissDataSource))
                val displayNumber = context.resources.getInteger(R.integer.kiosk_home_display_number)
                // The kiosk view model is scoped to the activity and shared across recreated
                // views, while observing with the view lifecycle owner stops updates when this
                // view is destroyed.
                ViewModelProvider(viewModelHost, HomeBlissViewModelFactory(displayNumber, kioskViewModelFactory))
                    .get(HomeBlissViewModel::class.java)
                    .magazines
                    .observe(lifecycleOwner) {
                        blissAdapter.submit(it)
                    }
                allAdapters.add(blissAdapter)

                val slideshowModule = blissSetup.slideshowModule
                val slideshowTrackingHelper = slideshowModule.trackingHelper
                val slideViewModelFactory = slideshowModule.slideViewModelFactory
                val slideshowHost = requireActivity()
                val slideshowLifecycleOwner = viewLifecycleOwner
                val slideshowAdapter = SlideshowAdapter(inflater, slideshowTrackingHelper)
                // Slides follow the same pattern: an activity-scoped view model observed for the
                // life of this view.
                ViewModelProvider(slideshowHost, SlideshowViewModelFactory(slideViewModelFactory))
                        .get(HomeSlideshowViewModel::class.java)
                        .slides
                        .observe(slideshowLifecycleOwner, slideshowAdapter::submitData)
                allAdapters.add(slideshowAdapter)
            }

            // The decoration is added only when getDividerDrawable returns a drawable.
            val dividerDrawable = getDividerDrawable(view.context)
            if (dividerDrawable != null) {
                recyclerView.addItemDecoration(DividerDecoration(dividerDrawable, blissDataSource))
            }

            // Added after the home-only adapters so the second sections always come last.
            allAdapters.add(secondAdapter)

            // With isolated view types off, all child adapters share one view type space, so their
            // types must not clash and DividerDecoration sees the child adapters' own types.
            val concatAdapter = ConcatAdapter(
                ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
                allAdapters
            )
            recyclerView.adapter = concatAdapter

            val layoutManager = recyclerView.layoutManager
            // Span sizes are only customized when the layout manager is a grid.
            if (layoutManager is GridLayoutManager) {
                layoutManager.spanSizeLookup = HomeSpanSizeLookup(concatAdapter, layoutManager)
            }
        }

        // Null header lists are ignored, leaving the header's previous data in place.
        homeViewModel.headerItems.observe(viewLifecycleOwner) { it?.let { headerAdapter.submitData(it) } }

        homeViewModel.firstSections.observe(viewLifecycleOwner) { adapter.submitData(it) }
        homeViewModel.secondSections.observe(viewLifecycleOwner) { secondAdapter.submitData(it) }

        binding.recyclerView.setEmptyView(binding.emptyState.emptyView)

        binding.swipeRefreshLayout.setOnRefreshListener { homeViewModel.refresh() }

        homeViewModel.loading.observe(viewLifecycleOwner) {
            // A null loading value counts as not refreshing.
            binding.swipeRefreshLayout.isRefreshing = it == true
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Gets the first adapter and runs in the view lifecycle scope, so loading stops with
            // the view.
            homeViewModel.loadFirstSections(adapter)
        }

        // The banners follow the ads' on/off flag.
        (adsProvider as? AdsManager)?.getAdsLoader()?.enabledState?.let { bannersShown ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Runs only when adsProvider is an AdsManager with a loader; each collected on/off
                // value goes in order to HomeBannerUpdater for the first adapter until the view
                // scope ends.
                @Suppress("UNCHECKED_CAST")
                val updater = HomeBannerUpdater(this@HomeFragment, adapter, Continuation(coroutineContext) {}) as suspend (Boolean) -> Any?
                bannersShown.collect { updater(it) }
            }
        }
    }

    companion object {

        const val DEFAULT_POSITION = 0

        /**
         * Home gets the bannerHomeBottom slot with 1, other screens the bannerOtherTop slot with
         * 0.
         */
        fun createBannerItem(first: HomeFragment) = first.homeViewModel.isHome.let { if (it) AdBannerSpan(AdBannerItem("bannerHomeBottom", 1)) else AdBannerSpan(AdBannerItem("bannerOtherTop", 0)) }

        /*
         * build a list to pass directly to the sectionAdapter
         */
        fun buildItemList(
            newsItems: List<NewsItem>,
            tagId: Int,
            titleRes: Int,
            viewType: Int,
            topSection: AdBannerSpan?,
            endSection: AdBannerSpan?,
            sectionResClickedListener: SectionClickListener
        ): List<Any> {
            // An empty news list yields nothing, not even a header, footer or banners.
            if (newsItems.isEmpty()) return emptyList()
            val list = arrayListOf<Any>()
            // Order: optional top banner, header, one row per news item with the same viewType,
            // footer, optional end banner; 3 items with both banners give 7 entries.
            topSection?.run { list.add(this) }
            list.add(SectionHeaderItem(tagId))
            list.addAll(newsItems.map { newsItem ->
                NewsRowItem(newsItem, viewType)
            })
            list.add(SectionFooterItem(titleRes, sectionResClickedListener))
            endSection?.run { list.add(this) }
            return list
        }

        fun showInterstitialThenRun(fragment: HomeFragment, directions: Destination) {
            val adsModule = fragment.adsProvider
            val activity = fragment.requireActivity()
            val onFinished: () -> Unit = { fragment.navigator.navigate(directions, null) }
            // Runs onFinished right away when no interstitial is ready to be shown
            adsModule.interstitialModule()?.let { module ->
                val controller = module.controller
                val loader = controller.loader
                loader.loadedInterstitial()?.let { interstitial ->
                    if (loader.onFinishCallback != null) {
                        loader.onFinishCallback = null
                    }
                    loader.onFinishCallback = onFinished
                    // The callback is set before showing, so navigation follows once the
                    // interstitial ends.
                    controller.show(activity, interstitial)
                } ?: onFinished()
            } ?: onFinished()
        }
    }
}

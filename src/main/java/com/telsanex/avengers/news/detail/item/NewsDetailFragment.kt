package com.telsanex.avengers.news.detail.item

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.avengers.news.detail.NewsDetailActivity
import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag
import java.lang.ref.WeakReference
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.AccessEvent
import unnamed.AccountHelper
import unnamed.ActivityLauncherOwner
import unnamed.AdsManager
import unnamed.AdsModule
import unnamed.AdvertViews
import unnamed.BookmarkSaveHandler
import unnamed.BrandSetup
import unnamed.DefaultAppConfig
import unnamed.Entitlement
import unnamed.Favoritable
import unnamed.NewsConfigImpl
import unnamed.NewsContent2
import unnamed.NewsDeeplinkHandler
import unnamed.NewsDetail
import unnamed.NewsDetailLoadingBinding
import unnamed.NewsDetailObserver
import unnamed.NewsDetailViewModel2
import unnamed.ObtainNewsDetailFactory
import unnamed.NewsListener
import unnamed.NewsPageView
import unnamed.NewsSettings
import unnamed.NewsTracker
import unnamed.ShareableFragment
import unnamed.SubscriptionListener
import unnamed.VideoFragmentObserver
import unnamed.VideoSettings
import unnamed.ViewBinding

/**
 * One article's page, by the "articleId" or "articleUrl" of its arguments: its [presenter] draws
 * the page, and [NewsDetailObserver] hands it the view model's article, related news and load state.
 */
class NewsDetailFragment : Fragment(R.layout.fragment_news_detail), ShareableFragment, Favoritable, NewsListener, SubscriptionListener {
    lateinit var newsDetailFactory: ObtainNewsDetailFactory
    lateinit var saveBookmarkHandler: BookmarkSaveHandler
    lateinit var brandSetup: BrandSetup
    lateinit var deeplinkHandler: NewsDeeplinkHandler
    lateinit var newsTracker: NewsTracker
    lateinit var adsProvider: AdsModule
    lateinit var accountHelper: AccountHelper
    lateinit var appConfig: DefaultAppConfig
    lateinit var videoSettings: VideoSettings

    val viewModel by viewModels<NewsDetailViewModel2> {
        viewModelFactory {
            initializer { NewsDetailViewModel2(requireArguments().getString("articleId"), requireArguments().getString("articleUrl"), newsDetailFactory) }
        }
    }

    val host = lazy { requireActivity() }
    var presenter: NewsPageView? = null
    var contentBinding: ViewBinding? = null
    var adsHandler: Lazy<Any?>? = null

    override fun onAttach(context: Context) {
        (context.applicationContext as AvengersApplication).injector.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentBinding = NewsDetailLoadingBinding.bind(view)
        val videoPlayer = VideoFragmentObserver().apply { fragmentRef = WeakReference(childFragmentManager) }
        viewLifecycleOwner.lifecycle.addObserver(videoPlayer)
        presenter = NewsPageView(
            AdvertViews.bind(view), viewLifecycleOwner, layoutInflater, deeplinkHandler, brandSetup, this, this,
            NewsSettings(requireContext()), NewsConfigImpl(false, MutableStateFlow(null)), videoPlayer, newsTracker, adsProvider,
            accountHelper, appConfig, videoSettings,
        )
        refresh(this, 0)
        val onLoadState = NewsDetailObserver(this, 3)
        val onDetail = NewsDetailObserver(this, 1)
        val onRelated = NewsDetailObserver(this, 2)
        val onAccess = NewsDetailObserver(this, 0)
        viewModel.loadingState.observe(viewLifecycleOwner) {
            onLoadState(it)
            if (it.data is Entitlement) onAccess(AccessEvent { offerSubscription() })
        }
        viewModel.detailState.observe(viewLifecycleOwner) { onDetail(it) }
        viewModel.relatedState.observe(viewLifecycleOwner) { onRelated(it) }
    }

    override fun onDestroyView() {
        presenter = null
        contentBinding = null
        adsHandler = null
        super.onDestroyView()
    }

    /** Hides the host's subscribe item until the article and the user's rights are known. */
    fun hideMenuItem() {
        val activity = host.value as? NewsDetailActivity ?: return
        activity.menuState.canSubscribe = false
        activity.invalidateOptionsMenu()
    }

    /** Offers the subscription in the host's menu for a premium article while the user still sees ads (no subscription). */
    fun listenAccountInfo() {
        viewModel.detailState.observe(viewLifecycleOwner) { detail ->
            val activity = host.value as? NewsDetailActivity ?: return@observe
            activity.menuState.canSubscribe = detail.newsDetail.news.isPremium && !(adsProvider as AdsManager).isAdFree
            activity.invalidateOptionsMenu()
        }
    }

    /** Shows the host's subscribe item: the offers that give the right the article needs. */
    private fun offerSubscription() {
        val activity = host.value as? NewsDetailActivity ?: return
        activity.menuState.canSubscribe = true
        activity.invalidateOptionsMenu()
    }

    /** Opens the news of [tag] inside the article host. */
    fun onTagClick(tag: Tag) {
        findNavController().navigate(R.id.newsListFragmentForTag, bundleOf("tag" to tag, "title" to tag.name))
    }

    /** The host's re-login screen, which the gate's sign-in opens. */
    override fun provideActivityLauncher() = (requireActivity() as ActivityLauncherOwner).provideActivityLauncher()

    override fun shareableContent(): NewsContent2? = viewModel.detailState.value?.newsDetail?.news

    /** Adds the article to the favourites, or takes it out, through the news store as the lists do. */
    override fun toggleFavorite() {
        val detail = viewModel.detailState.value?.newsDetail ?: return
        val activity = host.value as? NewsDetailActivity ?: return
        val wasSaved = activity.menuState.isFavorite
        viewLifecycleOwner.lifecycleScope.launch {
            saveBookmarkHandler.save(requireView(), asListItem(detail, wasSaved))
            activity.menuState.isFavorite = !wasSaved
            activity.invalidateOptionsMenu()
        }
    }

    companion object {
        /** The article as a row of the news lists, as the favourite menu and the account's bookmark sync store it. */
        fun asListItem(detail: NewsDetail, userSaved: Boolean): NewsItem {
            val news = detail.news
            val tag = detail.tags.firstOrNull() as Tag?
            return NewsItem(
                detail.apiId.hashCode().toLong(), detail.apiId, news.publicId, null, news.title, news.category,
                news.publicationDate ?: Instant.EPOCH.atOffset(ZoneOffset.UTC), news.picUrl, news.picUrlTemplate, news.ratio,
                news.focusPoint, news.header, news.readingTime, detail.videos.size.toLong(), null, news.url,
                false, userSaved, tag?.name, tag?.slug, news.isPremium,
            )
        }

        /** Shows the page's [state]: 0 loading, 1 a paid article the user may not read (the gate, with sign-in), 2 the article. */
        fun refresh(fragment: NewsDetailFragment, state: Int) {
            val view = fragment.view ?: return
            ViewCompat.requireViewById<View>(view, R.id.contentLL).visibility = if (state == 2) View.VISIBLE else View.GONE
            ViewCompat.requireViewById<View>(view, R.id.paywallTV).visibility = if (state == 1) View.VISIBLE else View.GONE
            ViewCompat.requireViewById<View>(view, R.id.paywallLoginBtn).visibility = if (state == 1) View.VISIBLE else View.GONE
        }
    }
}

/*
 * Implements many unrelated one-argument callbacks in a single function type, chosen by kind. Each
 * branch casts target and the argument to the types that kind expects and throws
 * ClassCastException on a mismatch. The branches fall into groups: some bind string parameters
 * onto an SQL statement, some push lists or paging data into adapters, and others navigate, route
 * the splash screen, resize text, re-parent a view or reflect load state. Only kind 21 returns a
 * value; every other kind returns Unit.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.paging.map
import coil.memory.MemoryCache.Key
import com.telsanex.avengers.kiosk.ui.MagFragment
import com.telsanex.avengers.news.list.favorites.NewsFavoriteFragment
import com.telsanex.avengers.news.list.section.SectionNewsListFragment
import com.telsanex.avengers.news.list.tag.NewsOfTagListFragment
import com.telsanex.avengers.slideshow.SlideshowActivity
import com.telsanex.avengers.slideshow.SlideshowFragment
import com.telsanex.avengers.ui.account.AvengerLoginFragment
import com.telsanex.avengers.ui.main.MainActivityImpl
import com.telsanex.avengers.ui.splash.SplashActivity
import com.telsanex.avengers.ui.splash.SplashViewModel
import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.NewsItem

class DispatchingCallback(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {

    override
    fun invoke(p1: Any?): Any? {
        when (this.kind) {
            // A false argument does nothing, and only true navigates to the profile.
            12 -> if (p1 as Boolean) {
                val options = NavigationOptions(false, false, R.id.graph_account, true, false, -1, -1, -1, -1)
                KtxExtensions.navControllerOf(this.target as AvengerLoginFragment)
                    .navigate(R.id.navigation_profile, null as Bundle?, options)
            }
            // Elements are bound in iteration order from index 0, so a collection of "a" and "b"
            // binds "a" at 0 and "b" at 1. Every element must be a String.
            18, 20, 26 -> {
                val statement = p1 as SqlStatement
                val query = this.target as ArgumentsQuery
                for ((index, element) in (query.value as Collection<*>).withIndex()) {
                    statement.bindString(index, element as String)
                }
            }
            // Here the whole value is a single String, bound as parameter 0.
            19, 22, 23 -> (p1 as SqlStatement).bindString(0, (this.target as ArgumentsQuery).value as String)
            10 -> ListBindings.bindItems(this.target as ItemsHolder, p1 as List<Any?>)
            2 -> {
                val list = p1 as List<Any?>
                val adapter = this.target as SimpleListAdapter
                // The comparison uses equals, so a new list with the same contents skips the full
                // notifyDataSetChanged redraw.
                if (adapter.items != list) {
                    adapter.items = list
                    adapter.notifyDataSetChanged()
                }
            }
            5 -> ((this.target as NewsFavoriteFragment).requireAdapter() as FavoriteNewsAdapter).submitList(p1 as List<NewsItem>)
            1 -> (this.target as ItemsAdapter).submitList(p1 as List<Any?>)
            15, 16, 17 -> {
                val statement = p1 as SqlStatement
                val query = this.target as PairedArgumentsQuery
                statement.bindString(0, query.firstArgument)
                statement.bindString(1, query.secondArgument)
            }
            25 -> {
                val statement = p1 as SqlStatement
                val query = this.target as IssueYearQuery
                statement.bindString(0, query.provider)
                statement.bindString(1, query.yearOfPublication)
            }
            11 -> {
                // When data is null the adapter keeps its current items.
                val data = (p1 as LoadStateHolder).data as List<Any?>?
                if (data != null) {
                    val adapter = this.target as SimpleListAdapter
                    if (adapter.items != data) {
                        adapter.items = data
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            21 -> {
                val cursor = p1 as SqlCursor
                // Columns 0, 4 and 5 are asserted non-null and throw if the row holds NULL there.
                // The other three string columns pass through as nullable values.
                val function = this.target as Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>
                return function.invoke(
                    cursor.getString(0)!!,
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getLong(4)!!,
                    cursor.getBoolean(5)!!,
                    cursor.getString(6)
                )
            }
            3 -> {
                val yz = p1 as ImageRequestBuilder
                val picUrl = (this.target as PictureSource).picUrl
                // A picture URL "x.jpg" yields the memory cache key "x.jpg_detail". With no URL
                // the key is null.
                yz.memoryCacheKey(if (picUrl != null) Key(picUrl + "_detail") else null)
            }
            4 -> {
                val f = p1 as Float
                val a = (this.target as NewsPageView).binding
                // The WebView takes whole numbers, so 15.7 becomes 15 there, while the TextView
                // keeps 15.7 in unit 2 (scaled pixels).
                a.newsWebView.settings.defaultFontSize = f.toInt()
                a.newsTextView.setTextSize(2, f)
            }
            13 -> when (p1 as LoginState?) {
                LoginState.LOGIN_NEEDED, LoginState.LOGIN_FOR_OFFERS, LoginState.LOGIN_FOR_OFFER_PURCHASE -> {
                    val activity = this.target as SplashActivity
                    // When opened from the background, the main activity is not started, but the
                    // splash screen still finishes.
                    if (!activity.intent.getBooleanExtra("is_from_background", false)) {
                        val referrer = activity.intent.data ?: ReferrerReader.read(activity)
                        // The data is cleared once it is read, so a later pass over the same
                        // intent falls back to ReferrerReader.
                        activity.intent.data = null
                        // fails fast when the lateinit helper was never injected
                        activity.consentHelper
                        val intent = Intent(activity, MainActivityImpl::class.java)
                        if (referrer != null) {
                            intent.putExtra("android.intent.extra.REFERRER", referrer)
                        }
                        activity.startActivity(intent)
                    }
                    // All three login-needed states end the splash screen, whether or not the main
                    // activity was started.
                    activity.finish()
                }
                LoginState.LOGGED_IN -> {
                    val activity = this.target as SplashActivity
                    val sv = activity.viewModel
                    (sv.brandSetup as BrandSetupLauncher).launch(activity, sv.stateObserver)
                }
                else -> {}
            }
            14 -> {
                val view = p1 as View?
                val hn = view?.parent as? ViewGroup
                // The view is detached from any current parent first, because Android refuses to
                // add a view that already has a parent.
                hn?.removeView(view)
                (this.target as FrameLayout).addView(view)
            }
            0 -> {
                val state = p1 as LoadStateHolder
                val fragment = this.target as MagFragment
                // The progress bar follows isLoading, and the error is checked separately, so both
                // can appear at once.
                if (state.isLoading) {
                    (fragment.binding!! as FragmentMagazineBinding).progressPB.show()
                } else {
                    (fragment.binding!! as FragmentMagazineBinding).progressPB.hide()
                }
                if (state.hasError) {
                    fragment.errorReporter()?.showError(R.string.error_fetching_mag_detail)
                }
            }
            8 -> {
                val slideshow = p1 as SlideshowItem
                val listener = (this.target as SlideshowFragment).recommendationListener
                // Without a listener nothing happens. Otherwise the listener must be the
                // SlideshowActivity, whose container gets a new slideshow fragment for the chosen
                // item's id.
                if (listener != null) {
                    val activity = listener as SlideshowActivity
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    val containerId = (activity.binding() as ActivitySlideshowBinding).fragment.id
                    transaction.replace(containerId, Factories.newSlideshowFragment(slideshow.id, null, null, 0), null)
                    transaction.commit()
                }
            }
            6 -> {
                val fragment = this.target as SectionNewsListFragment
                val adapter = fragment.requireAdapter()
                // Each NewsItem is wrapped in a SlideItem before it reaches the adapter.
                adapter.submitPagingData(fragment.lifecycle, (p1 as PagingData).map<NewsItem, ItemBase> { SlideItem(it) })
            }
            7 -> {
                val fragment = this.target as NewsOfTagListFragment
                val adapter = fragment.requireAdapter()
                adapter.submitPagingData(fragment.lifecycle, (p1 as PagingData).map<NewsItem, ItemBase> { SlideItem(it) })
                // the tag screen is reported once, on the first page delivered
                if (fragment.screenTrackingPending) {
                    val context = fragment.context
                    if (context != null) {
                        val tracker = fragment.tracker()
                        val bundle = bundleOf("screen_type" to "tag_page")
                        bundle.putString("content_title", fragment.newsTag.name)
                        tracker.trackScreenView(PageContainer(null, ScreenEvent(bundle, context)))
                    }
                    // The flag is cleared even when there is no context, so a first page that
                    // arrives without one is never tracked.
                    fragment.screenTrackingPending = false
                }
            }
            9 -> {
                val slideshow = p1 as SlideshowItem
                val fragment = this.target as androidx.fragment.app.Fragment
                val context = fragment.requireContext()
                // The context is required, so this throws if the fragment is detached.
                fragment.startActivity(SlideshowIntents.newIntent(context, slideshow.id, null, null, 0))
            }
            else -> (p1 as SqlStatement).bindString(0, (this.target as IssueQuery).ownerId)
        }
        // Any kind not listed above, such as 24, first binds IssueQuery.ownerId as parameter 0 and
        // then returns Unit here.
        return Unit
    }
}

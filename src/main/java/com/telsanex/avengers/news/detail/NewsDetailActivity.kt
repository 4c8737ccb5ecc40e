/*
 * Hosts a news article screen whose navigation host fragment either pages through a list of
 * articles or shows one article, chosen in onCreate from the view model's article id and URL. The
 * toolbar menu offers text size, share, favorite and subscribe actions. Share and favorite act on
 * the navigation host's primary fragment only when it implements ShareableFragment or Favoritable,
 * while menuState drives the favorite checkbox and subscribe visibility in onPrepareOptionsMenu.
 * Destination changes, listened for only between onStart and onStop, rebuild the menu and set the
 * title. A showing text size dialog is restored after recreation through a saved flag, and the
 * releasables are released on new intents and on destroy.
 */
package com.telsanex.avengers.news.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import com.batch.android.Batch
import com.batch.android.BatchEventData
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.checkbox.MaterialCheckBox
import com.telsanex.caminteresse.R
import unnamed.AccountHelper
import unnamed.ActivityLauncher
import unnamed.ActivityLauncherOwner
import androidx.viewbinding.ViewBindings
import unnamed.AnalyticsTracker
import unnamed.AnalyticsRequest
import unnamed.AnalyticsSource
import unnamed.BindingActivity
import unnamed.BrandSetup
import unnamed.ClipDataHelper
import unnamed.DefaultSettings2
import unnamed.DestinationChangedListener
import unnamed.Favoritable
import unnamed.Logger
import unnamed.MenuState
import unnamed.MessageAction
import unnamed.MessageHost
import unnamed.NavController
import unnamed.NavDestination
import unnamed.NavHostController
import unnamed.NewsDetailBinding
import unnamed.NewsDetailHost
import unnamed.NewsDetailStartArgs
import unnamed.NewsDetailViewModel
import unnamed.PagingStartArgs
import unnamed.Releasable
import unnamed.ReleasableHost
import unnamed.ReloginActivityContract
import unnamed.ShareTextBuilder
import unnamed.ShareableFragment
import unnamed.Snackbars
import unnamed.StartArgs
import unnamed.SubscriptionHost
import unnamed.SubscriptionNavigation
import unnamed.TextSizeDialogPresenter
import unnamed.UserMessage
import unnamed.ViewBinding
import androidx.lifecycle.ViewModelLazy
import unnamed.WeakReleasable

class NewsDetailActivity : BindingActivity(0), ActivityLauncherOwner, ReleasableHost, DestinationChangedListener,
    MessageHost, SubscriptionHost, NewsDetailHost {

    /**
     * Only activityLauncher is assigned in this class, so the others must be set from outside
     * before use, and activityResult before onCreate registers it; reading any of them unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var brandSetup: BrandSetup
    lateinit var newsTracker: AnalyticsTracker
    lateinit var accountHelper: AccountHelper
    lateinit var activityResult: ReloginActivityContract
    lateinit var activityLauncher: ActivityLauncher

    /**
     * Both flags start false, so until something updates this state the favorite checkbox stays
     * unchecked and the subscribe item stays hidden.
     */
    val menuState: MenuState = MenuState().apply {
        isFavorite = false
        canSubscribe = false
    }

    /**
     * Holds the last presenter shown; onSaveInstanceState reads it, and each new show replaces the
     * reference without dismissing an earlier dialog.
     */
    var textSizeDialog: TextSizeDialogPresenter? = null
    /**
     * Captured in onCreateOptionsMenu for onPrepareOptionsMenu; they are not reset when the tag
     * list destination skips inflation, so every use goes through null-safe calls.
     */
    var favoriteMenuItem: MenuItem? = null
    var subscribeMenuItem: MenuItem? = null

    /**
     * Scoped to this activity's ViewModelStore, so the article fields read in onCreate outlive
     * configuration changes.
     */
    val viewModel: NewsDetailViewModel by ViewModelLazy(NewsDetailViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })

    /**
     * Being a set, the same releasable is kept once; entries are released but never removed here.
     */
    val releasables: HashSet<Releasable> = HashSet()

    /**
     * Returns null when the container holds no NavHostFragment, so every caller handles null
     * before using the controller.
     */
    fun navController(): NavHostController? {
        val fragmentById: NavHostFragment? =
            supportFragmentManager.findFragmentById(R.id.newsFragmentContainer) as NavHostFragment?
        return fragmentById?.navController as NavHostController?
    }

    override fun provideActivityLauncher(): ActivityLauncher {
        return activityLauncher
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        bundle: Bundle?
    ) {
        // Rebuilding the menu lets onCreateOptionsMenu drop the actions when the new destination
        // is the tag list.
        invalidateOptionsMenu()
        // The title comes from the destination's "title" argument; with no bundle or no such key
        // the title is set to null.
        setTitle(bundle?.getString("title"))
    }

    override fun showMessage(message: UserMessage, data: MessageAction?) {
        val newsFragmentContainer: FragmentContainerView = (binding() as NewsDetailBinding).newsFragmentContainer
        Snackbars.show(this, newsFragmentContainer, null, message, data)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registration happens in onCreate because AndroidX only accepts it before the activity is
        // started. A sign-in that returns a token opens the same article again, now with the user's rights.
        activityLauncher = registerForActivityResult(activityResult) { token ->
            if (token != null) {
                finish()
                startActivity(intent)
            }
        }
        // The toolbar must be the action bar before the options menu is created, since all menu
        // callbacks act on it.
        setSupportActionBar((binding() as NewsDetailBinding).toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val navController = navController()
        if (navController != null) {
            // The start destination is chosen on the inflated graph before setGraph, so only one
            // start fragment is ever created.
            val graph = navController.navInflater.inflate(R.xml.news_detail)
            // Without a single article reference the pager is shown, otherwise the single article
            val args: StartArgs = if (viewModel.articleId == null && viewModel.articleUrl == null) {
                graph.setStartDestination(R.id.newsDetailPagingFragment)
                PagingStartArgs.create(
                    viewModel.newsItem,
                    viewModel.category,
                    viewModel.position,
                    viewModel.tabName,
                    viewModel.idBrand,
                    viewModel.tag,
                    viewModel.fromFavorites
                )
            } else {
                graph.setStartDestination(R.id.newsDetailFragment)
                NewsDetailStartArgs(viewModel.articleId, viewModel.articleUrl)
            }
            // For example, a null articleId with a non-null articleUrl starts the single article
            // fragment with just those two values, while both null start the pager with the
            // newsItem, category, position, tabName, idBrand, tag and fromFavorites values.
            navController.setGraph(graph, args.toBundle())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // With no controller or no current destination the comparison is false, so the full menu
        // is still inflated.
        val isTagList: Boolean = navController()?.currentDestination?.id == R.id.newsListFragmentForTag
        if (!isTagList) {
            menuInflater.inflate(R.menu.news_detail_host, menu)
            val favoriteItem = menu.findItem(R.id.favoriteState)
            favoriteMenuItem = favoriteItem
            // Clicks on a custom action view do not reach onOptionsItemSelected by themselves, so
            // the listener forwards them.
            favoriteItem.actionView?.setOnClickListener {
                onOptionsItemSelected(favoriteItem)
            }

            val subscribeItem = menu.findItem(R.id.shouldSubscribeState)
            subscribeMenuItem = subscribeItem
            subscribeItem.actionView?.setOnClickListener {
                onOptionsItemSelected(subscribeItem)
            }
        }
        // Returns true even when nothing was inflated, so the menu is still shown, empty, on the
        // tag list.
        return true
    }

    override fun onDestroy() {
        // The dialog is dismissed and its reference dropped so it is not held past destruction.
        textSizeDialog?.dialog?.dismiss()
        textSizeDialog = null
        // Each entry is released and its weak reference cleared; onNewIntent only releases,
        // leaving the reference for this final pass.
        for (releasable in releasables) {
            val next = releasable as WeakReleasable
            next.release()
            next.reference?.clear()
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Entries are released but stay in the set, so onDestroy reaches them again.
        val it = releasables.iterator()
        while (it.hasNext()) {
            (it.next() as WeakReleasable).release()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result: Boolean
        val itemId: Int = item.itemId
        if (itemId == R.id.modifyTextSize) {
            // A new presenter is created on each selection and kept so its state can be saved and
            // dismissed later.
            val presenter = TextSizeDialogPresenter(this)
            presenter.show()
            textSizeDialog = presenter
            result = true
        } else if (itemId == R.id.share) {
            // The primary navigation fragment of the host's child manager is the destination
            // currently shown.
            val navHost = supportFragmentManager.findFragmentById(R.id.newsFragmentContainer) as NavHostFragment?
            val currentFragment = navHost?.childFragmentManager?.primaryNavigationFragment

            if (currentFragment is ShareableFragment) {
                val content = currentFragment.shareableContent()
                // With no content nothing is shared or tracked, yet the item still counts as
                // handled.
                if (content != null) {
                    // A missing title becomes "", so the shared text starts with a space; a title
                    // "Foo" with link u gives "Foo u".
                    val title = content.title ?: ""
                    newsTracker.track("Article", "share", title, null)

                    // The shared_article event is sent only when the content has a category.
                    content.category?.let { category ->
                        Batch.User.trackEvent("shared_article", category, null as BatchEventData?)
                    }

                    // Builds the plain text share intent and opens the chooser
                    val builder = ShareTextBuilder(this)
                    val shareIntent = builder.intent as Intent
                    builder.chooserTitle = (builder.context as Context).getText(R.string.share_with)
                    shareIntent.putExtra("android.intent.extra.SUBJECT", title)
                    val text: CharSequence = "$title ${content.urlWithUtm(brandSetup)}"
                    shareIntent.putExtra("android.intent.extra.TEXT", text)
                    shareIntent.type = "text/plain"
                    // Each address list that is present is merged into its extra and reset to null
                    // so it is not merged twice.
                    val toAddresses = builder.toAddresses as ArrayList<String>?
                    if (toAddresses != null) {
                        builder.combineArrayExtra("android.intent.extra.EMAIL", toAddresses)
                        builder.toAddresses = null
                    }
                    val ccAddresses = builder.ccAddresses as ArrayList<String>?
                    if (ccAddresses != null) {
                        builder.combineArrayExtra("android.intent.extra.CC", ccAddresses)
                        builder.ccAddresses = null
                    }
                    val bccAddresses = builder.bccAddresses as ArrayList<String>?
                    if (bccAddresses != null) {
                        builder.combineArrayExtra("android.intent.extra.BCC", bccAddresses)
                        builder.bccAddresses = null
                    }
                    val streams = builder.streams as ArrayList<Uri>?
                    if (streams != null && streams.size > 1) {
                        shareIntent.action = "android.intent.action.SEND_MULTIPLE"
                        shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", streams)
                        ClipDataHelper.migrateStreamsToClipData(shareIntent, streams)
                    } else {
                        shareIntent.action = "android.intent.action.SEND"
                        if (streams != null && !streams.isEmpty()) {
                            shareIntent.putExtra("android.intent.extra.STREAM", streams[0])
                            ClipDataHelper.migrateStreamsToClipData(shareIntent, streams)
                        } else {
                            shareIntent.removeExtra("android.intent.extra.STREAM")
                            ClipDataHelper.removeClipData(shareIntent)
                        }
                    }
                    startActivity(Intent.createChooser(shareIntent, builder.chooserTitle as CharSequence?))
                }
            }
            result = true
        } else if (itemId == R.id.shouldSubscribeState) {
            // Analytics are sent only when the news item and its title exist; the origin and
            // navigation below run either way.
            viewModel.newsItem?.title?.let { title ->
                val analyticsProvider = analyticsTracker()
                val string = getString(R.string.subscription_analytics_label_article)
                val string2 = getString(R.string.subscription_analytics_event_article_tabbar)
                analyticsProvider.track(
                    string, string2,
                    title, null
                )
                val clickAnalyticsProvider = analyticsTracker()
                val baseContext: Context = getBaseContext()
                val bundle = Bundle()
                bundle.putString("screen_type", "article_page")
                bundle.putString("button_name", getString(R.string.subscribe))
                bundle.putString("content_title", title)
                clickAnalyticsProvider.dispatchEventContainer(
                    AnalyticsRequest(
                        firebaseEvent = AnalyticsRequest.FirebaseEvent(
                            baseContext,
                            "subscription_click",
                            bundle
                        )
                    )
                )
            }

            accountHelper.subscriptionOrigin = DefaultSettings2(
                viewModel.newsItem?.publicId.toString(),
                0
            )

            navController()?.let {
                SubscriptionNavigation.openSubscription(it, AnalyticsSource.ARTICLE_NAV_BAR)
            }
            result = true
        } else if (itemId == R.id.favoriteState) {
            val navHost = supportFragmentManager.findFragmentById(R.id.newsFragmentContainer) as NavHostFragment?
            val currentFragment = navHost?.childFragmentManager?.primaryNavigationFragment

            if (currentFragment is Favoritable) {
                // Toggling is left to the fragment; the checkbox only follows menuState at the
                // next menu preparation.
                currentFragment.toggleFavorite()
            }
            // Logs the current primary fragment, which may be null.
            Logger.log(
                (supportFragmentManager.findFragmentById(R.id.newsFragmentContainer) as NavHostFragment?)
                    ?.childFragmentManager?.primaryNavigationFragment
            )
            result = true
        } else {
            result = super.onOptionsItemSelected(item)
        }
        return result
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        val isTagList: Boolean = navController()?.currentDestination?.id == R.id.newsListFragmentForTag
        if (!isTagList) {
            val state: MenuState = menuState
            val isFavorite: Boolean = state.isFavorite
            val menuItem: MenuItem? = favoriteMenuItem
            val actionView: View? = menuItem?.actionView
            // The safe cast skips the update when the action view is not a MaterialCheckBox.
            val materialCheckBox: MaterialCheckBox? = actionView as? MaterialCheckBox
            if (materialCheckBox != null) {
                // Activated and checked are both set from isFavorite, so the two states never
                // differ.
                materialCheckBox.isActivated = isFavorite
                materialCheckBox.isChecked = isFavorite
            }
            val canSubscribe: Boolean = state.canSubscribe
            val menuItem2: MenuItem? = subscribeMenuItem
            // Visibility follows canSubscribe on each preparation, so invalidating the menu
            // applies a changed flag.
            menuItem2?.isVisible = canSubscribe
        }
        return true
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The flag is written only while the dialog shows, and a missing key reads as false, so no
        // dialog reopens otherwise.
        if (savedInstanceState.getBoolean("wasModifyingTextSize")) {
            val presenter = TextSizeDialogPresenter(this)
            presenter.show()
            textSizeDialog = presenter
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The comparison with true also covers a null presenter or dialog, which leaves the flag
        // unwritten.
        if (textSizeDialog?.dialog?.isShowing == true) {
            outState.putBoolean("wasModifyingTextSize", true)
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the removal in onStop, so destination callbacks reach this activity only
        // while it is started.
        navController()?.addOnDestinationChangedListener(this)
    }

    override fun onStop() {
        super.onStop()
        navController()?.let { navController ->
            navController.removeOnDestinationChangedListener(this@NewsDetailActivity)
        }
    }

    /**
     * This screen always reports that it does not show the bottom navigation.
     */
    override fun showsBottomNavigation(): Boolean {
        return false
    }

    override fun createBinding(): ViewBinding {
        val view: View = layoutInflater.inflate(R.layout.activity_news_detail, null, false)
        // i tracks the view being checked, so the exception names the first missing one in the
        // order app bar, fragment container, toolbar; a missing toolbar, for example, names
        // R.id.toolbar.
        var i: Int = R.id.appBarLayout
        if (ViewBindings.findChildViewById<View>(view, R.id.appBarLayout) as AppBarLayout? != null) {
            // The layout root is used as a CoordinatorLayout; the app bar is checked for presence
            // but is not kept in the binding.
            val layout = view as CoordinatorLayout
            i = R.id.newsFragmentContainer
            val fragmentContainerView =
                ViewBindings.findChildViewById<View>(view, R.id.newsFragmentContainer) as FragmentContainerView?
            if (fragmentContainerView != null) {
                i = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as MaterialToolbar?
                if (toolbar != null) {
                    return NewsDetailBinding(layout, fragmentContainerView, toolbar)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i))
    }
}

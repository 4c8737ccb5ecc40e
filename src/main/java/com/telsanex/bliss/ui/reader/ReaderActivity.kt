/*
 * Hosts the reader for one magazine issue, with a paged magazine view and an article-by-article
 * view side by side in the same layout. The issue and article come from intent extras, are handed
 * to the TokenService view model, and its LiveData and Flow outputs fill the pagers, the thumbnail
 * strip and the bookmark button. readingMode is shared state: the chip buttons set it, and the
 * bookmark, table-of-contents and bookmark-refresh code branch on it. readIntentExtras must run
 * before setIssue and before the easyReading lookup, because both read the lateinit issue and
 * article fields it fills.
 */
package com.telsanex.bliss.ui.reader

import unnamed.SwitchedProvider
import androidx.lifecycle.ViewModelProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2
import com.telsanex.caminteresse.R
import com.telsanex.data.model.magazine.IssueBookmark
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import unnamed.ActivityReaderBinding
import unnamed.IssueArticle
import unnamed.BindingBaseActivity
import unnamed.MenuProviderHost
import unnamed.ReaderArticle
import unnamed.ReaderCallbacks
import unnamed.ReaderFragmentCallback
import unnamed.ReaderHost
import unnamed.ReaderModeListener
import unnamed.TableOfContentsSheet
import unnamed.ReaderPageChangeCallback
import unnamed.ReaderPagerAdapter
import unnamed.ReaderPages
import unnamed.SwitchLambda
import unnamed.ReaderPreferences
import unnamed.ReaderSession
import unnamed.ReaderSurface
import unnamed.ReaderThumbAdapter
import unnamed.ReadingMode
import unnamed.ThumbDecoration
import unnamed.ThumbSpacing
import unnamed.TokenService
import unnamed.doOnApplyWindowInsets
import unnamed.gone
import unnamed.innerRecyclerView
import unnamed.CommonExtensions.isTablet
import unnamed.observeWhen
import unnamed.setupPagerRecyclerView
import unnamed.visible

class ReaderActivity :
    BindingBaseActivity<ActivityReaderBinding>(1), ReaderCallbacks,
    ReaderSurface, ReaderHost {

    companion object {
        const val DEFAULT_PAGE_INDEX = 0

        /** Opens the reader on [issue], which it reads back from the "id" and "title" extras. */
        fun createIntent(context: Context, issue: IssueBookmark.Default): Intent =
            Intent(context, ReaderActivity::class.java).putExtra("id", issue.id).putExtra("title", issue.title)
    }

    // State

    val viewModel: TokenService by viewModels { SwitchedProvider(this, 21)() as ViewModelProvider.Factory }

    /**
     * Holds an article-pager position waiting to be applied; DEFAULT_PAGE_INDEX doubles as the
     * "nothing pending" value.
     */
    var pendingPagePosition: Int = DEFAULT_PAGE_INDEX
    lateinit var issue: IssueBookmark.Default
    private lateinit var article: ReaderArticle

    private var readerSession: ReaderSession? = null
    private var readerPreferences: ReaderPreferences? = null
    var readingMode: ReadingMode =
        ReadingMode.MAGAZINE
    /**
     * Stays -1 unless onRestoreInstanceState finds a saved position; it is passed to takeStartPage
     * each time the page list is emitted.
     */
    private var restoredPosition = -1

    // Pager machinery

    private val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        ReaderPageChangeCallback(this, 1)
    private val htmlPageChangeCallback: ViewPager2.OnPageChangeCallback =
        ReaderPageChangeCallback(this, 0)
    private val fragmentCallback: FragmentOnAttachListener =
        ReaderFragmentCallback(this, 1)
    lateinit var animationInterpolator: Interpolator
    var weakReaderRef: WeakReference<Any>? = null
    var weakContextRef: WeakReference<Any>? = null

    override val toolBarId: Int
        get() = R.id.toolbar
    override val additionalMenuProvider: MenuProviderHost?
        get() = null

    /**
     * Edge-to-edge drawing is turned on before inflation, so the layout sits under the system
     * bars. The insets listeners in onCreate then pad the app bar at the top and the bottom sheet
     * at the bottom.
     */
    override fun createBinding(): ActivityReaderBinding {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        return ActivityReaderBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This must come before anything reads issue or article, since both are lateinit and are
        // first assigned here.
        readIntentExtras(intent)
        animationInterpolator =
            AnimationUtils.loadInterpolator(this, android.R.interpolator.fast_out_slow_in)
        binding.readerViewPager.apply {
            registerOnPageChangeCallback(pageChangeCallback)
            // Keeps one page on each side of the current one attached to the magazine pager.
            offscreenPageLimit = 1
        }
        binding.htmlReaderViewPager.apply {
            setupPagerRecyclerView(innerRecyclerView())
            registerOnPageChangeCallback(htmlPageChangeCallback)
        }
        supportFragmentManager.addFragmentOnAttachListener(fragmentCallback)
        // Tapping a thumbnail jumps the magazine pager straight to that position, without the
        // smooth-scroll animation.
        val thumbAdapter = ReaderThumbAdapter(isTablet(this), applicationContext) { position: Int ->
            binding.readerViewPager.setCurrentItem(position, false)
        }
        binding.apply {
            modifyTextSizeBtn.setOnClickListener {
                viewModel.onModifyTextSizeClicked()
            }
            sheetReader.doOnApplyWindowInsets { view, insets ->
                view.updatePadding(bottom = insets.bottom)
            }
            // Returning true consumes every touch event, so the progress indicator only displays
            // progress and cannot be dragged.
            pageProgressIndicator.setOnTouchListener { _, _ -> true }
            thumbPageListRV.apply {
                adapter = thumbAdapter
                layoutManager = LinearLayoutManager(this@ReaderActivity).apply {
                    orientation = RecyclerView.HORIZONTAL
                }
                val currentLayoutManager = layoutManager
                // The check always passes because a LinearLayoutManager was assigned just above;
                // it only narrows the type for ThumbDecoration.
                if (currentLayoutManager != null && currentLayoutManager is LinearLayoutManager) {
                    addItemDecoration(
                        ThumbDecoration(
                            currentLayoutManager,
                            ThumbSpacing(
                                this@ReaderActivity,
                                R.dimen.reader_thumb_border_vertical_spacing,
                                R.dimen.reader_thumb_border_horizontal_spacing
                            ),
                            ThumbSpacing(this@ReaderActivity, R.dimen.reader_thumb_inner_spacing)
                        )
                    )
                }
            }

            viewModel.thumbs.observe(this@ReaderActivity) { thumbsList ->
                thumbAdapter.thumbs = thumbsList
            }

            bookmarkBtn.setOnClickListener({ _: View ->
                when (readingMode) {
                    ReadingMode.MAGAZINE -> viewModel.toggleBookmarkIssue()
                    ReadingMode.HTML -> {
                        // In article mode the bookmark applies to the article under the article
                        // pager. When no article list is loaded, getCurrentArticle returns null
                        // and the tap does nothing.
                        getCurrentArticle()?.also { articleItem ->
                            viewModel.toggleBookmarkArticle(
                                articleItem.article_id
                            )
                        }
                    }
                }
            })
            showTableOfContentBtn.setOnClickListener({ _: View ->
                if (readingMode != ReadingMode.MAGAZINE) {
                    readingWithMagBtn.isChecked = true
                }
                val articles = viewModel.articles.value.orEmpty()
                val page = readerViewPager.currentItem + 1
                // The highlighted entry is the last article whose number is at or below the
                // current page number. For example, with article numbers 1, 5 and 9 and
                // currentItem 6, page is 7 and the index is 1. If no article starts that early,
                // indexOfLast gives -1, which is raised to 0.
                TableOfContentsSheet(this@ReaderActivity, articles, articles.indexOfLast { it.number <= page }.coerceAtLeast(0), ReaderModeListener(this@ReaderActivity)).show()
            })
            readerAppBar.doOnApplyWindowInsets { view, insets ->
                view.updatePadding(top = insets.top)
            }
            readingWithMagBtn.setOnClickListener { _ ->
                readingMode = ReadingMode.MAGAZINE
            }
            readingWithWebBtn.setOnClickListener {
                readingMode = ReadingMode.HTML
            }
            readingModeChipGroup.setOnCheckedStateChangeListener(ReaderModeListener(this@ReaderActivity))
            // The adapter has to be set here because the observers below cast
            // readerViewPager.adapter to ReaderPagerAdapter.
            readerViewPager.adapter = ReaderPagerAdapter(this@ReaderActivity)
        }

        viewModel.selectedIssue.observe(this) {
            updateBookmarkButton()
        }

        viewModel.total.observe(this) {
            // The thumbnail strip is shown only once total holds a non-null value.
            binding.thumbPageListRV.isVisible = it != null
        }
        viewModel.setupFlavorController(this)
        viewModel.webViewMode.observe(this) {
            (binding.readerViewPager.adapter as ReaderPagerAdapter).setIssueData(it)
        }

        val pagerAdapter = binding.readerViewPager.adapter as ReaderPagerAdapter
        val tablet = isTablet(this)
        viewModel.isTablet = tablet
        // Only the page source matching the current layout stays active
        if (tablet) {
            viewModel.phonePagesJob?.cancel()
        } else {
            viewModel.tabletPagesJob?.cancel()
        }
        val pages = if (tablet) {
            viewModel.tabletPages.asLiveData()
        } else {
            viewModel.phonePages.asLiveData()
        }
        pages.observe(this) { pageList ->
            SwitchLambda(20, this, pagerAdapter)(ReaderPages(pageList))
            // A non-null start page from takeStartPage moves the magazine pager there without
            // animation, on any emission of the page list.
            viewModel.takeStartPage(restoredPosition, pageList.size)?.let { binding.readerViewPager.setCurrentItem(it, false) }
        }

        // The placeholder stays visible for as long as the suspending setIssue call runs, and is
        // hidden when it returns.
        lifecycleScope.launch {
            setLoadingVisible(true)
            viewModel.setIssue(issue)
            setLoadingVisible(false)
        }

        when (savedInstanceState) {
            null -> {
                // On a fresh launch, the easyReading extra opens the article view. The code then
                // waits for the first non-empty article lookup and aims the article pager at the
                // article whose id came in the intent.
                if (intent.getBooleanExtra("easyReading", false)) {
                    binding.readingWithWebBtn.isChecked = true
                    val articleId = article.articleId
                    observeWhen(
                        viewModel.articleLookup,
                        this,
                        { articles -> articles.isNotEmpty() }
                    ) { articles ->
                        pendingPagePosition = articles.indexOfFirst { it.article_id == articleId }
                        scrollToPendingPage()
                    }
                } else {
                    binding.readingWithMagBtn.isChecked = true
                }
            }

            else -> {
                // No-op here
            }
        }
        // The mode is taken from whichever pager is visible at the end of onCreate; if neither is
        // visible, the current value is kept.
        readingMode = if (binding.readerViewPager.isVisible) {
            ReadingMode.MAGAZINE
        } else if (binding.htmlReaderViewPager.isVisible) {
            ReadingMode.HTML
        } else {
            readingMode
        }
    }

    /**
     * Reads the issue and article identifiers passed with the intent.
     */
    fun readIntentExtras(intent: Intent?) {
        // Missing extras become empty strings, so the lateinit fields are always set, even for an
        // intent with no extras.
        issue = IssueBookmark.Default(
            id = intent?.extras?.getString("id") ?: "",
            title = intent?.extras?.getString("title") ?: "",
            bookmarked = false
        )
        val articleId = intent?.extras?.getString(
            "articleId"
        ) ?: ""
        article = ReaderArticle(articleId, issue.id, issue.title, false)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the issue and article fields are updated here; none of the setup done in onCreate
        // is rerun.
        readIntentExtras(intent)
    }

    override fun onPause() {
        // The magazine pager's position is reported before the superclass pause runs.
        viewModel.recordReadingPause(binding.readerViewPager.currentItem)
        super.onPause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState.containsKey("current_position")) {
            val savedPosition =
                savedInstanceState.getInt("current_position")
            // Converts the saved position between single-page and double-page layouts
            restoredPosition = if (isTablet(this)) {
                // Worked numbers: a saved position of 4 gives 4 / 2 + 1 = 3 on a tablet, and 3
                // gives 3 * 2 - 1 = 5 on a phone.
                savedPosition / 2 + 1
            } else {
                savedPosition * 2 - 1
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The position is saved only while the magazine chip is checked. Otherwise
        // restoredPosition stays -1 after a restore.
        if (binding.readingWithMagBtn.isChecked) {
            outState.putInt(
                "current_position",
                binding.readerViewPager.currentItem
            )
        }
    }

    /**
     * Refreshes the bookmark button state for the current reading mode.
     */
    fun updateBookmarkButton() {
        // Both isActivated and isChecked are set from the same flag, so either drawable state
        // reflects the bookmark. A missing issue or article counts as not bookmarked.
        binding.bookmarkBtn.apply {
            when (readingMode) {
                ReadingMode.MAGAZINE -> {
                    val isBookmarked = viewModel.selectedIssue.value?.bookmark_flag ?: false
                    isActivated = isBookmarked
                    isChecked = isBookmarked
                }

                ReadingMode.HTML -> {
                    val isBookmarked =
                        this@ReaderActivity.getCurrentArticle()?.let { articleItem ->
                            viewModel.isArticleBookmarked(
                                articleItem.article_id,
                                articleItem.issue_id
                            )?.bookmark
                        } ?: false
                    isActivated = isBookmarked
                    isChecked = isBookmarked
                }
            }
        }
    }

    fun scrollToPendingPage() {
        // The check requires a position above 0 (a value of 0 is already where the pager starts,
        // and -1 means not found) and an attached adapter. After a jump, the value is reset so it
        // is applied only once.
        if (pendingPagePosition > DEFAULT_PAGE_INDEX && binding.htmlReaderViewPager.adapter != null) {
            binding.htmlReaderViewPager.setCurrentItem(pendingPagePosition, false)
            pendingPagePosition = DEFAULT_PAGE_INDEX
        }
    }

    /**
     * Shows or hides the loading placeholder.
     *
     * @param loading whether the placeholder is displayed
     */
    fun setLoadingVisible(loading: Boolean) {
        // Starting a delayed transition on the root animates the visibility changes that follow.
        TransitionManager.beginDelayedTransition(binding.root, null)
        if (loading) {
            binding.loadingPlaceHolder.apply {
                visible()
                binding.progress.show()
            }
        } else {
            binding.loadingPlaceHolder.apply {
                gone()
                binding.progress.hide()
            }
        }
    }

    /**
     * Toggles the fullscreen state of the reader.
     */

    fun toggleReaderChrome() {
        val readerAppBar = binding.readerAppBar
        val sheetReader = binding.sheetReader
        val windowInsetsController = WindowCompat.getInsetsController(
            window,
            window.decorView
        )
        // While the bars are hidden, a swipe brings them back briefly instead of restoring them
        // for good.
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // The app bar's visibility decides the direction of the toggle. When hiding, both bars
        // slide off-screen by their own height and are set to gone once the 500 ms animation ends.
        if (readerAppBar.isVisible) {
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            readerAppBar.animate()
                .translationY(
                    -readerAppBar.height.toFloat()
                )
                .setDuration(
                    500L
                )
                .setInterpolator(
                    animationInterpolator
                ).withEndAction(
                    readerAppBar::gone
                )
            sheetReader.animate()
                .translationY(
                    sheetReader.height.toFloat()
                )
                .setDuration(
                    500L
                )
                .setInterpolator(
                    animationInterpolator
                ).withEndAction(
                    sheetReader::gone
                ).start()
        } else {
            // When showing, each view is made visible at the start of the animation and then
            // slides back to translation 0.
            windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
            readerAppBar.animate()
                .translationY(
                    0f
                )
                .setDuration(
                    500L
                )
                .setInterpolator(
                    animationInterpolator
                )
                .withStartAction {
                    readerAppBar.visible()
                }
            sheetReader.animate()
                .translationY(
                    0f
                ).setDuration(
                    500L
                ).setInterpolator(
                    animationInterpolator
                )
                .withStartAction {
                    sheetReader.visible()
                }
                .start()
        }
    }

    /**
     * The article view's position indexes the view model's article list. The method returns null
     * when that list is null or empty.
     */
    fun getCurrentArticle(): IssueArticle? {
        return binding.htmlReaderViewPager.currentItem.let { currentPosition ->
            viewModel.articles.value?.takeIf {
                it.isNotEmpty()
            }?.get(currentPosition)
        }
    }
}

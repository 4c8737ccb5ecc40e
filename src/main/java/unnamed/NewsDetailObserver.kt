/*
 * Updates a news detail fragment from observed values, and the constructor's kind picks the
 * branch: 0 handles an access event, 1 renders a loaded article, 2 shows related news, and any
 * other value updates the loading message. Kinds 1 and 2 each read the other's latest state from
 * the fragment's view model, so related news appears with the article whichever arrives second.
 * Rendering stores the article on the presenter, fills an HTML template for the WebView, chooses
 * video autoplay, a play button or a picture, binds the text rows and tag chips, and launches the
 * presenter's init job once.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.chip.Chip
import com.telsanex.avengers.news.detail.NewsDetailActivity
import com.telsanex.avengers.news.detail.item.NewsDetailFragment
import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.Tag
import com.telsanex.youpub.player.VideoData
import java.time.OffsetDateTime

/**
 * Each instance serves one kind, and invoke casts its argument to the type that kind expects, so a
 * value of another type throws ClassCastException.
 */
class NewsDetailObserver(@JvmField val fragment: NewsDetailFragment, @JvmField val kind: Int) : LambdaBase(1), Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as AccessEvent
                NewsDetailFragment.refresh(fragment, 1)
                fragment.hideMenuItem()
                event.handle(Entitlement.PAID_CONTENT)
                val presenter = fragment.presenter
                if (presenter != null) {
                    val content = presenter.newsState
                    if (content != null) {
                        val isPremium = content.newsDetail.news.isPremium
                        (presenter.appConfig as DefaultAppConfig).notifyContentShown()
                    }
                }
            }
            1 -> {
                val newsDetail = value as HtmlNewsDetail
                NewsDetailFragment.refresh(fragment, 2)
                fragment.hideMenuItem()
                val newsItem = newsDetail.newsDetail.news
                // Favorite state reaches the host only while the fragment is resumed. The host is
                // cast to NewsDetailActivity, and a missing news item counts as not favorite.
                if (fragment.isResumed) {
                    val host = fragment.host.value as NewsDetailHost
                    val isFavorite = if (newsItem != null) newsItem.isFavorite else false
                    val activity = host as NewsDetailActivity
                    activity.menuState.isFavorite = isFavorite
                    val menuItem: MenuItem? = activity.favoriteMenuItem
                    val actionView: View? = menuItem?.actionView
                    // menuState is always updated, but the checkbox is set only when the menu item
                    // exists and its action view is a MaterialCheckBox. Activated and checked are
                    // kept equal.
                    val box: MaterialCheckBox? = if (actionView is MaterialCheckBox) actionView else null
                    if (box != null) {
                        box.isActivated = isFavorite
                        box.isChecked = isFavorite
                    }
                }
                val presenter = fragment.presenter
                val detail = newsDetail.newsDetail
                if (presenter != null) {
                    // Stored before any binding, so a later kind 0 event can find this article.
                    presenter.newsState = newsDetail
                    val binding = presenter.binding
                    binding.newsTitleTV.text = detail.news.title
                    val news = detail.news
                    val newsHeaderTV: TextView = binding.newsTextView
                    // The header row shows only for non-empty text. The header is parsed as HTML,
                    // using the flags overload from API 24 and the legacy one before that. It is
                    // then trimmed and set with a SPANNABLE buffer type.
                    if (!TextUtils.isEmpty(news.header)) {
                        ViewExtensions.visible(newsHeaderTV)
                        val header = news.header
                        val sequence: CharSequence?
                        if (header != null) {
                            val spanned: Spanned? = if (Build.VERSION.SDK_INT >= 24) {
                                HtmlCompatApi24.fromHtml(header, 0, null, null)
                            } else {
                                Html.fromHtml(header, null, null)
                            }
                            sequence = if (spanned != null) TextHelpers.trim(spanned) else null
                        } else {
                            sequence = null
                        }
                        newsHeaderTV.setText(sequence, TextView.BufferType.SPANNABLE)
                    } else {
                        ViewExtensions.gone(newsHeaderTV)
                    }

                    val context: Context = presenter.context
                    val resources: Resources = context.resources
                    // Viewport width in dp: the margin dimension is converted from pixels to dp
                    // for both sides, truncated, then doubled again and subtracted. Example: on a
                    // 400 dp screen with a 16 dp margin at density 2, the margin is 32 px, 32 * 2
                    // / 2 = 32, and times 2 gives 64, so the width is 336.
                    val viewportWidth = resources.configuration.screenWidthDp -
                            (resources.getDimension(R.dimen.screen_horizontal_margin) * 2 / resources.displayMetrics.density).toInt() * 2
                    val theme = context.theme
                    // Theme attributes are resolved to hex strings, so the page colors follow the
                    // current theme.
                    val backgroundColor = ColorFormat.toHexString(ViewUtils.resolveAttr(android.R.attr.colorBackground, theme))
                    val textColor = ColorFormat.toHexString(ViewUtils.resolveAttr(android.R.attr.textColorPrimary, theme))
                    val accentColor = ColorFormat.toHexString(ViewUtils.resolveAttr(android.R.attr.colorPrimary, theme))
                    val contentHtml = news.contentHtml
                    val contentScripts = news.contentScripts
                    // A missing template becomes an empty string, and null content and scripts are
                    // also replaced with empty strings in the substitution below.
                    val template = newsDetail.htmlContent.html.orEmpty()
                    NewsPageTemplate(template, contentHtml, contentScripts, backgroundColor, textColor, accentColor, viewportWidth)
                    // Fill the page template placeholders with the layout values and the article content
                    val html = TextOps.replace(
                            TextOps.replace(
                                    TemplateText.substitute(
                                            TemplateText.substitute(
                                                    TemplateText.substitute(
                                                            TemplateText.substitute(template, "[widthViewport]", viewportWidth.toString()),
                                                            "[darkBackgroundColor]", backgroundColor),
                                                    "[darkTextColor]", textColor),
                                            "[accentTextColor]", accentColor),
                                    "[contentHtml]", contentHtml ?: "", false),
                            "[contentScripts]", contentScripts ?: "", false)
                    val webView: WebView = binding.newsWebView
                    val appConfig = presenter.appConfig
                    // The app config's base URL lets relative links and resources in the generated
                    // page resolve against it.
                    webView.loadDataWithBaseURL((appConfig as DefaultAppConfig).baseUrl, html, "text/html", "UTF-8", null)

                    // A non-null result is a pair: its first value is used as VideoInfo and its
                    // second as VideoData when autoplay starts.
                    val video: Pair<*, *>? = NewsPageView.findVideo(detail)
                    val transitionName = news.transitionName
                    val newsPictureIV: AppCompatImageView = binding.newsPictureIV
                    if (video != null) {
                        val applicationContext = context.applicationContext
                        val systemService = applicationContext.getSystemService("accessibility")
                        val accessibilityManager: AccessibilityManager? =
                                if (systemService is AccessibilityManager) systemService else null
                        // Touch exploration counts only when the accessibility manager exists and
                        // is enabled, and it blocks autoplay below.
                        val touchExploration = accessibilityManager != null && accessibilityManager.isEnabled &&
                                accessibilityManager.isTouchExplorationEnabled
                        var autoPlayed = false
                        // Autoplay needs four things: the setting on, a connectivity manager,
                        // capabilities for the active network, and downstream bandwidth of at
                        // least 1000 kbps. At 800 kbps, or with no capabilities at all, autoPlayed
                        // stays false.
                        if ((presenter.videoSettings as VideoSettings).autoPlay) {
                            val connectivityService = applicationContext.getSystemService("connectivity")
                            val connectivityManager: ConnectivityManager? =
                                    if (connectivityService is ConnectivityManager) connectivityService else null
                            if (connectivityManager != null) {
                                val capabilities: NetworkCapabilities? =
                                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                                val slowNetwork: Boolean? = if (capabilities != null) {
                                    capabilities.linkDownstreamBandwidthKbps < 1000
                                } else {
                                    null
                                }
                                // Autoplay only on a fast network and without touch exploration
                                if (slowNetwork != null && !slowNetwork && !touchExploration) {
                                    presenter.playVideo(video.first as VideoInfo, video.second as VideoData)
                                    autoPlayed = true
                                }
                            }
                        }
                        // Without autoplay the play button is shown. The picture is bound when
                        // both picture URLs have content; otherwise it is hidden and the video
                        // container is shown instead.
                        if (!autoPlayed) {
                            val playVideoBtn: AppCompatImageButton = binding.playVideoBtn
                            ViewExtensions.visible(playVideoBtn)
                            if (Utils.hasContent(news.picUrl) && Utils.hasContent(news.picUrlTemplate)) {
                                newsPictureIV.transitionName = transitionName ?: "imageView"
                                NewsPageView.bindSlideImage(newsPictureIV, detail)
                            } else {
                                ViewExtensions.gone(newsPictureIV)
                                val videoContainerFL: FrameLayout = binding.videoContainerFL
                                ViewExtensions.visible(videoContainerFL)
                            }
                        }
                    } else {
                        // With no video, the picture is bound only when both URLs have content and
                        // the embed code is null or blank, and any embed code hides it.
                        if (Utils.hasContent(news.picUrl) && Utils.hasContent(news.picUrlTemplate)) {
                            val embedCode = news.embedCode
                            if (embedCode == null || TextOps.isBlank(embedCode)) {
                                newsPictureIV.transitionName = transitionName ?: "imageView"
                                NewsPageView.bindSlideImage(newsPictureIV, detail)
                            } else {
                                ViewExtensions.gone(newsPictureIV)
                            }
                        } else {
                            ViewExtensions.gone(newsPictureIV)
                        }
                    }

                    val authors = news.authors
                    val newsAuthorTV: TextView = binding.newsAuthorTV
                    // Authors are joined with ", " into one formatted string, and a null or empty
                    // list hides the row.
                    if (authors != null && !authors.isEmpty()) {
                        ViewExtensions.visible(newsAuthorTV)
                        newsAuthorTV.text = context.getString(R.string.news_authors,
                                CollectionsHelper.join(authors, ", ", null, null, null, 62))
                    } else {
                        ViewExtensions.gone(newsAuthorTV)
                    }

                    val publicationDate = news.publicationDate
                    val publicationDateTV: TextView = binding.publicationDateTV
                    if (publicationDate != null) {
                        // Day of year and year are compared against the device clock without
                        // converting the publication date's offset. Today shows the time,
                        // yesterday a fixed string, and any other day the date. Subtracting a day
                        // handles the year change, so a 31 December post seen on 1 January counts
                        // as yesterday.
                        val now = OffsetDateTime.now()
                        if (publicationDate.dayOfYear == now.dayOfYear && publicationDate.year == now.year) {
                            publicationDateTV.text = context.getString(R.string.post_at_time,
                                    publicationDate.format(NewsPageView.TIME_FORMATTER))
                        } else {
                            val yesterday = OffsetDateTime.now().minusDays(1L)
                            if (publicationDate.dayOfYear == yesterday.dayOfYear && publicationDate.year == yesterday.year) {
                                publicationDateTV.setText(R.string.post_yesterday)
                            } else {
                                publicationDateTV.text = context.getString(R.string.post_on_date,
                                        publicationDate.format(NewsPageView.DATE_FORMATTER))
                            }
                        }
                        ViewExtensions.visible(publicationDateTV)
                    } else {
                        ViewExtensions.gone(publicationDateTV)
                    }

                    val readingTime = news.readingTime
                    // A null reading time counts as 0 minutes, and 0 or fewer hides the row.
                    val minutes = readingTime ?: 0
                    val readingDurationTV: TextView = binding.readingDurationTV
                    if (minutes > 0) {
                        ViewExtensions.visible(readingDurationTV)
                        readingDurationTV.text = context.getString(R.string.reading_duration, minutes)
                    } else {
                        ViewExtensions.gone(readingDurationTV)
                    }

                    val credit = news.pictureCredit
                    val newsCreditTV: TextView = binding.newsCreditTV
                    // A null or empty credit hides the row.
                    if (!TextUtils.isEmpty(credit)) {
                        ViewExtensions.visible(newsCreditTV)
                        newsCreditTV.text = context.getString(R.string.picture_credit, credit)
                    } else {
                        ViewExtensions.gone(newsCreditTV)
                    }

                    val tags = detail.tags
                    val tagsContainerFL: ViewGroup = binding.tagsContainerFL
                    if (tags.isEmpty()) {
                        ViewExtensions.gone(tagsContainerFL)
                    } else {
                        ViewExtensions.visible(tagsContainerFL)
                        // Old chips are removed first, so a repeated article emission does not
                        // duplicate them, and each chip's click handler carries its tag.
                        tagsContainerFL.removeAllViews()
                        for (tag in tags as List<Tag>) {
                            val chip = presenter.layoutInflater.inflate(R.layout.view_hashtag, tagsContainerFL, false) as Chip
                            chip.text = tag.name
                            chip.setOnClickListener(ClickHandler(9, presenter, tag))
                            tagsContainerFL.addView(chip)
                        }
                    }

                    (appConfig as DefaultAppConfig).notifyContentShown()
                    // The action button's handler receives the whole loaded article.
                    val clickAction = ClickHandler(7, presenter, newsDetail)
                    binding.actionButton.setOnClickListener(clickAction)
                    // The started flag limits the init job to one launch per presenter, even when
                    // articles are emitted again.
                    if (!presenter.started) {
                        presenter.started = true
                        Coroutines.launch(LifecycleScopes.lifecycleScope(presenter.lifecycleOwner), null, null,
                                PresenterInitJob(presenter, null), 3)
                    }
                }
                // The ads handler and account listening are set up only on the first loaded
                // article. Later emissions keep the first handler, whose deferred action holds
                // that first article.
                if (fragment.adsHandler == null) {
                    fragment.adsHandler = LazyFactory.createDefaultLazy(DeferredAction(22, fragment, newsDetail))
                    fragment.listenAccountInfo()
                }
                // If related news arrived before the article, it is displayed now, and kind 2
                // covers the opposite order.
                val related = fragment.viewModel.relatedState.value as RelatedNews?
                if (related != null) {
                    fragment.presenter?.displayNewsWithContent(related, detail)
                }
            }
            2 -> {
                val list = value as RelatedNews
                // Related news waits for a loaded article in the view model; with none yet, kind 1
                // displays it later.
                val news = fragment.viewModel.detailState.value as HtmlNewsDetail?
                if (news != null) {
                    fragment.presenter?.displayNewsWithContent(list, news.newsDetail)
                }
            }
            else -> {
                val progressData = value as LoadStateHolder
                // The content binding must be present and of the loading type here.
                val contentBinding = fragment.contentBinding!! as NewsDetailLoadingBinding
                val loadingLayout = contentBinding.loadingLayout
                // While loading, progress and a message show. Otherwise progress hides and the
                // message becomes the error text, or is cleared when there is no error.
                if (progressData.isLoading) {
                    loadingLayout.progressView.showProgress()
                    loadingLayout.textMessage.setText(R.string.loading_news_detail_in_progress)
                } else {
                    loadingLayout.progressView.hideProgress()
                    if (progressData.hasError) {
                        loadingLayout.textMessage.setText(R.string.loading_news_detail_error)
                    } else {
                        loadingLayout.textMessage.text = null
                    }
                }
            }
        }
    }
}

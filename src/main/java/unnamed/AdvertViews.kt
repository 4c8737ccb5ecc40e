/*
 * Binds an inflated article-page layout into one holder of typed view references, so screens reach
 * each view without lookups of their own. The only way in is bind, which casts the root and looks
 * up every child by id once.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.telsanex.bliss.baseui.components.view.StickyScrollView
import com.telsanex.caminteresse.R
import tv.zenbetix.adsmanager.banner.view.BannerView
import tv.zenbetix.adsmanager.smartfeed.view.SmartFeedView

/** The views of an article page (layout fragment_news_detail): the body is [newsWebView], the lead [newsTextView], the ads [advertBannerView] on top and [advertSmartFeedView] below. */
class AdvertViews(
    val root: StickyScrollView,
    val stickyLayout: StickyScrollView,
    val stickableCL: ConstraintLayout,
    val newsPictureIV: AppCompatImageView,
    val videoContainerFL: FrameLayout,
    val playVideoBtn: AppCompatImageButton,
    val closeBtn: AppCompatImageButton,
    val showSlideshowBtn: View,
    val newsTitleTV: TextView,
    val newsTextView: TextView,
    val newsAuthorTV: TextView,
    val publicationDateTV: TextView,
    val readingDurationTV: TextView,
    val newsCreditTV: TextView,
    val newsWebView: WebView,
    val tagsContainerFL: ViewGroup,
    val actionButton: View,
    val relatedNewsLL: ViewGroup,
    val advertBannerView: BannerView,
    val advertSmartFeedView: SmartFeedView,
    val scrollContainer: StickyScrollView,
) {
    companion object {
        /**
         * Expects the layout's root view. The cast throws ClassCastException when the root is not
         * a StickyScrollView, and each requireViewById throws IllegalArgumentException when its id
         * is missing, so a layout lacking any of these views fails here rather than on first use.
         */
        fun bind(view: View): AdvertViews {
            val root = view as StickyScrollView
            // Arguments go in constructor order. The root fills root, stickyLayout and
            // scrollContainer alike, and newsTextView is taken from the newsHeaderTV id, so a
            // change to the layout ids must be matched here by position, not by name.
            return AdvertViews(
                root,
                root,
                ViewCompat.requireViewById(view, R.id.stickableCL),
                ViewCompat.requireViewById(view, R.id.newsPictureIV),
                ViewCompat.requireViewById(view, R.id.videoContainerFL),
                ViewCompat.requireViewById(view, R.id.playVideoBtn),
                ViewCompat.requireViewById(view, R.id.closeBtn),
                ViewCompat.requireViewById(view, R.id.showSlideshowBtn),
                ViewCompat.requireViewById(view, R.id.newsTitleTV),
                ViewCompat.requireViewById(view, R.id.newsHeaderTV),
                ViewCompat.requireViewById(view, R.id.newsAuthorTV),
                ViewCompat.requireViewById(view, R.id.publicationDateTV),
                ViewCompat.requireViewById(view, R.id.readingDurationTV),
                ViewCompat.requireViewById(view, R.id.newsCreditTV),
                ViewCompat.requireViewById(view, R.id.newsWebView),
                ViewCompat.requireViewById(view, R.id.tagsContainerFL),
                ViewCompat.requireViewById(view, R.id.actionButton),
                ViewCompat.requireViewById(view, R.id.relatedNewsLL),
                ViewCompat.requireViewById(view, R.id.advertBannerView),
                ViewCompat.requireViewById(view, R.id.advertSmartFeedView),
                root,
            )
        }
    }
}

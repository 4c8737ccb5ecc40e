package unnamed

import android.view.View

/**
 * The article page's buttons, by kind: 0 closes the sticking video (it stops sticking and pauses),
 * 1 plays the article's video, 2 (the gate's) opens the re-login screen, after which the host shows
 * the article again with the user's rights.
 */
class PageClickHandler(private val page: NewsPageView, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                page.binding.stickyLayout.setStickyView(null)
                page.videoPlayerHelper.pauseVideo()
            }
            1 -> {
                val news = page.newsState?.newsDetail ?: return
                NewsPageView.findVideo(news)?.let { (info, data) -> page.playVideo(info, data) }
            }
            else -> (page.accountHelper as SubscriptionController).dispatchSignupAction(page.subscriptionListener.provideActivityLauncher())
        }
    }
}

package unnamed

/** Shows the close button of the article's video while the video sticks, and hides it after. */
class StickyEventHandler(private val page: NewsPageView) : StickyEventListener {
    override fun onStick() {
        page.binding.closeBtn.show()
    }

    override fun onUnstick() {
        page.binding.closeBtn.gone()
    }
}

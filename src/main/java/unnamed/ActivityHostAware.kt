package unnamed

/** A connect screen's host that shows the progress of a sign-in. */
interface ActivityHostAware {
    fun setProgressVisible(visible: Boolean)
}

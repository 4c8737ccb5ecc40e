package unnamed

/** Told when the sticky view starts or stops sticking to the top of its scroll view. */
interface StickyEventListener {
    fun onStick()

    fun onUnstick()
}

package unnamed

/** A dialog's part that a page change switches off. */
fun interface DialogCallback {
    fun setActive(active: Boolean)
}

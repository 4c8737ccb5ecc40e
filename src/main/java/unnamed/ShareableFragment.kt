package unnamed

/** A screen whose content can be shared. */
interface ShareableFragment {
    fun shareableContent(): NewsContent2?
}

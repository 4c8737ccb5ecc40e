package unnamed

/** A [DownloadBaseFragment] whose subclass sets the list layout and names its empty message. */
abstract class MagListFragment : DownloadBaseFragment() {
    var contextValue: Lazy<DownloadsContext>? = null

    override fun getContextLazy(): Lazy<DownloadsContext>? = contextValue

    abstract fun getEmptyMessageRes(): Int

    override fun getEmptyTextRes(): Int = getEmptyMessageRes()
}

package unnamed

/**
 * The brand's own settings.
 */
interface BrandConfig : BrandSetup {
    val adsEnabled: Boolean
    val storeUrl: String
    val siteUrl: String

    fun prepare()
}

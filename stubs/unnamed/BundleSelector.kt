// Stands in for an R8-outlined string join of the Smart SDK (not served).
package unnamed

object BundleSelector {
    @JvmStatic
    fun buildSiteParam(prefix: String, siteId: Int): String = prefix + siteId
}

package unnamed

object ActivityUtil {

    /** The content's web link with the brand's share parameters added, or null without a link. */
    @JvmStatic
    fun withUtm(content: NewsContent, brandSetup: BrandSetup): String? {
        val url = content.webUrl ?: return null
        val query = brandSetup.shareUtmQuery
        if (query.isEmpty()) return url
        return url + (if ('?' in url) "&" else "?") + query
    }
}

package unnamed

interface BrandSetup {
    /** Query parameters (without a leading '?' or '&') that mark a link shared from the app. */
    val shareUtmQuery: String
}

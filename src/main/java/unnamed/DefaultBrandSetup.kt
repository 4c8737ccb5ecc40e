package unnamed

/** The brand set-up that the splash starts once the ads are initialised. */
interface DefaultBrandSetup {
    fun setUp()
}

package unnamed

/** The regions the consent SDK is started for; the app starts it for [defaultRegion]. */
class SdkRegions private constructor() {
    companion object {
        @JvmField
        val defaultRegion = SdkRegions()
    }
}

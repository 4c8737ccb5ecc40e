package unnamed

/**
 * The brand the account and content APIs serve, by its code [value]; [enabled] turns on the
 * connect SDK's sandbox for it.
 */
class Brand(val value: String, val enabled: Boolean) {
    companion object {
        /** This app's brand (its code is also the `brand_id` resource). */
        val current = Brand("cam", false)
    }
}

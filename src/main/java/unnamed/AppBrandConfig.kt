package unnamed

interface AppBrandConfig {
    /** Three to five lowercase letters or digits; it starts every session id. */
    val brandId: String
}

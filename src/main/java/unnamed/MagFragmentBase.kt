package unnamed

/** The issue screen's base: the kiosk's screen with a view binding and a tracked page. */
typealias MagFragmentBase<T> = BrandFragmentBase<T>

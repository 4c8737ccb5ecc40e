/*
 * Holds the kiosk's tracker, view-model factory, Coil image loader and SQLDelight driver together.
 */
package unnamed

class KioskModule(
    val trackingHelper: AnalyticsTracker,
    val kioskViewModelFactory: KioskViewModelFactory,
    val imageLoader: coil.ImageLoader,
    val kioskRepository: app.cash.sqldelight.db.SqlDriver
)

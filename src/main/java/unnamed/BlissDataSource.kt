package unnamed

import app.cash.sqldelight.db.SqlDriver

/**
 * The home screen's kiosk section source. The divider draws under cell_last_mags rows when one
 * is set; the kiosk block's clicks are tracked through [trackingHelper].
 */
class BlissDataSource() {
    var trackingHelper: AnalyticsTracker? = null
        private set

    @Suppress("UNUSED_PARAMETER")
    constructor(
        trackingHelper: AnalyticsTracker,
        kioskViewModelFactory: KioskViewModelFactory,
        kioskRepository: SqlDriver,
        imageLoader: coil.ImageLoader
    ) : this() {
        this.trackingHelper = trackingHelper
    }
}

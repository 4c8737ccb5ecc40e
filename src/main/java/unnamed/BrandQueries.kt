package unnamed

import app.cash.sqldelight.db.SqlDriver

/** The brand table of the kiosk database. */
class BrandQueries(driver: SqlDriver) : KioskQueries(driver) {
    /** Which form of [BrandIdsQuery] this schema takes; the kiosk database has form 0. */
    val variant: Int = 0

    val adapters: BrandTableAdapter = BrandTableAdapter()
}

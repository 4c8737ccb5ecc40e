/*
 * Binds KioskQueries to a driver and adds no queries of its own.
 */
package unnamed

import app.cash.sqldelight.db.SqlDriver

class TitleQueries(driver: SqlDriver) : KioskQueries(driver)

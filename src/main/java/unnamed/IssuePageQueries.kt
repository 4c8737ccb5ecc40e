/*
 * Hands its SQL driver to KioskQueries and adds no members.
 */
package unnamed

import app.cash.sqldelight.db.SqlDriver

class IssuePageQueries(driver: SqlDriver) : KioskQueries(driver)

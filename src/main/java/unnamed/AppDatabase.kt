package unnamed

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

/** The kiosk database (magazine titles, issues and their pages) over a SQLDelight driver. */
class AppDatabase(val driver: SqlDriver) {
    val issuePageQueries: IssuePageQueries = IssuePageQueries(driver)
    val titleQueries: TitleQueries = TitleQueries(driver)

    object Schema : SqlSchema<QueryResult.Value<Unit>> {
        override val version: Long = 1

        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            driver.execute(
                null,
                "CREATE TABLE issuePage (\n  issueId TEXT NOT NULL,\n  page INTEGER NOT NULL,\n  imageUrl TEXT,\n  pdfUrl TEXT,\n  loaded INTEGER NOT NULL DEFAULT 0,\n  PRIMARY KEY (issueId, page)\n)",
                0
            )
            driver.execute(
                null,
                "CREATE TABLE title (\n  id TEXT NOT NULL PRIMARY KEY,\n  name TEXT,\n  name_no_accent TEXT,\n  position INTEGER,\n  brandId TEXT,\n  last_modified INTEGER NOT NULL DEFAULT 0\n)",
                0
            )
            return QueryResult.Unit
        }

        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion
        ): QueryResult.Value<Unit> = QueryResult.Unit
    }
}

/*
 * Opens the kiosk data as one query object per table group, all sharing the single driver passed
 * in, and defines the version-1 schema that creates the tables. The query objects are built
 * eagerly when the database is constructed. The schema's create runs each CREATE TABLE statement
 * in turn on the driver it is given.
 */
package unnamed

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

/** The kiosk database (magazine titles, issues and their pages) over a SQLDelight driver. */
class AppDatabase(val driver: SqlDriver) {
    constructor(
        driver: SqlDriver, homeNewsSelectionAdapter: HomeNewsSelectionAdapter, issueOrderAdapter: RankingAdapter,
        recentSearchAdapter: RecentSearchAdapter, topActuAdapter: RankingAdapter, articleAdapter: ArticleAdapter,
        brandAdapter: BrandTableAdapter, categoryAdapter: CatalogAdapter, issueAdapter: IssueTableAdapter,
        issueDataAdapter: ColumnWrapperAdapter, issuePageAdapter: CatalogAdapter, titleAdapter: ColumnWrapperAdapter
    ) : this(driver)

    /**
     * Each query object is created once here and bound to the same driver, so all of them read and
     * write one database.
     */
    val issuePageQueries: IssuePageQueries = IssuePageQueries(driver)
    val titleQueries: TitleQueries = TitleQueries(driver)
    val issueQueries: IssueQueries = IssueQueries(driver)
    val issueDataQueries: IssueDataQueries = IssueDataQueries(driver)
    val brandQueries: BrandQueries = BrandQueries(driver)
    val articleQueries: ArticleQueries = ArticleQueries(driver)

    object Schema : SqlSchema<QueryResult.Value<Unit>> {
        // The schema version reported for this layout; create builds exactly these tables.
        override val version: Long = 1

        // Runs every statement with a null identifier, so none is cached as a prepared statement,
        // and with 0 parameters; a failing statement stops the tables after it from being made.
        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // issuePage is keyed by issue and page number together, so an issue holds each page
            // number once; loaded starts at 0.
            driver.execute(
                null,
                "CREATE TABLE issuePage (\n  issueId TEXT NOT NULL,\n  page INTEGER NOT NULL,\n  imageUrl TEXT,\n  pdfUrl TEXT,\n  loaded INTEGER NOT NULL DEFAULT 0,\n  PRIMARY KEY (issueId, page)\n)",
                0
            )
            // title rows carry a brandId column and a last_modified that defaults to 0; no foreign
            // key ties brandId to brand.
            driver.execute(
                null,
                "CREATE TABLE title (\n  id TEXT NOT NULL PRIMARY KEY,\n  name TEXT,\n  name_no_accent TEXT,\n  position INTEGER,\n  brandId TEXT,\n  last_modified INTEGER NOT NULL DEFAULT 0\n)",
                0
            )
            driver.execute(
                null,
                "CREATE TABLE brand (\n  id TEXT NOT NULL PRIMARY KEY,\n  name TEXT,\n  description TEXT,\n  type TEXT,\n  image TEXT,\n  position INTEGER,\n  last_modified INTEGER NOT NULL DEFAULT 0\n)",
                0
            )
            // issue rows need only id and title_id; counts and flags default to 0 except
            // available_for_sale, which defaults to 1, and the page, access and download progress
            // columns are nullable.
            driver.execute(
                null,
                "CREATE TABLE issue (\n  id TEXT NOT NULL PRIMARY KEY,\n  title_id TEXT NOT NULL,\n  cover TEXT,\n  number INTEGER NOT NULL DEFAULT 0,\n  pages INTEGER NOT NULL DEFAULT 0,\n  release_date TEXT,\n  format_ratio REAL NOT NULL DEFAULT 0,\n  is_free INTEGER NOT NULL DEFAULT 0,\n  available_for_sale INTEGER NOT NULL DEFAULT 1,\n  has_toc INTEGER NOT NULL DEFAULT 0,\n  availableFormat TEXT,\n  storeProductId TEXT,\n  periodicity TEXT,\n  favorite INTEGER NOT NULL DEFAULT 0,\n  favorite_state INTEGER NOT NULL DEFAULT 0,\n  favorite_synced INTEGER NOT NULL DEFAULT 0,\n  wanted_offline INTEGER NOT NULL DEFAULT 0,\n  last_seen_page INTEGER,\n  userLastSeenPage INTEGER,\n  last_access INTEGER,\n  last_fav INTEGER NOT NULL DEFAULT 0,\n  last_dl INTEGER NOT NULL DEFAULT 0,\n  download_progress INTEGER\n)",
                0
            )
            // issueRights allows one row per issue and right type, through its composite key.
            driver.execute(
                null,
                "CREATE TABLE issueRights (\n  issueId TEXT NOT NULL,\n  type TEXT NOT NULL,\n  productId TEXT,\n  PRIMARY KEY (issueId, type)\n)",
                0
            )
            driver.execute(
                null,
                "CREATE TABLE issueData (\n  id TEXT NOT NULL PRIMARY KEY,\n  summary TEXT,\n  assets TEXT,\n  loaded INTEGER NOT NULL DEFAULT 0,\n  urlACPM TEXT,\n  last_modified INTEGER NOT NULL DEFAULT 0\n)",
                0
            )
            // article is keyed by issue and article id, so the same article id may recur across
            // issues; favorite_synced defaults to 1 here, unlike issue's 0.
            driver.execute(
                null,
                "CREATE TABLE article (\n  id_issue TEXT NOT NULL,\n  id_article TEXT NOT NULL,\n  title TEXT,\n  description TEXT,\n  position INTEGER NOT NULL DEFAULT 0,\n  imageUrl TEXT,\n  favorite INTEGER NOT NULL DEFAULT 0,\n  favorite_state INTEGER NOT NULL DEFAULT 0,\n  favorite_synced INTEGER NOT NULL DEFAULT 1,\n  read_progress REAL NOT NULL DEFAULT 0,\n  PRIMARY KEY (id_issue, id_article)\n)",
                0
            )
            // category holds only ids.
            driver.execute(null, "CREATE TABLE category (\n  id TEXT NOT NULL PRIMARY KEY\n)", 0)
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

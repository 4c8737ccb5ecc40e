/*
 * Provides a SQLDelight query whose kind picks one of three statements, each with two string
 * parameters. Kind 0 selects a title's issues of a given year with brand data. Kind 1 selects
 * issues of a rights type for a given year, with a total of their loaded pages. Any other kind
 * selects the highest NewsToTag position for a cursor and tag slug. toString, addListener,
 * removeListener and execute all switch on the same kind, so the table lists that notify listeners
 * have to match the tables each statement reads.
 */
package unnamed

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult

class IssueYearQuery : Query<Any> {
    val kind:Int
    val database : KioskQueries
    val provider: String?
    public val yearOfPublication: String

    /**
     * This constructor always builds kind 2, the NewsToTag lookup. The tag is stored in
     * yearOfPublication and bound as tagSlug.
     */
    constructor(database:KioskQueries, provider: String?, tag: String, mapper: (SqlCursor) -> Any) : super(mapper) {
        this.kind = 2
        this.database = database
        this.provider = provider
        this.yearOfPublication = tag
    }


    public constructor(kind: Int, database:KioskQueries, provider: String?, yearOfPublication: String, mapper: (SqlCursor) -> Any) : super(mapper) {
        this.kind = kind
        this.database = database
        this.provider = provider
        this.yearOfPublication = yearOfPublication
    }

    override public fun toString(): String {
        return when (this.kind) {
            0 -> "Issue.sq:issuesOfYearForTitle"
            1 -> "Issue.sq:select_rights_of_year"
            else -> "NewsToTag.sq:positionOfCursor"
        }
    }

    override public fun addListener(listener: Listener) {
        // Kind 1 also watches issuePage and issueRights, because its result depends on those
        // tables.
        this.database.driver.addListener(*when (this.kind) {
            0 -> arrayOf("issue", "title", "brand")
            1 -> arrayOf("issue", "title", "issuePage", "issueRights")
            else -> arrayOf("NewsToTag")
        }, listener = listener)
    }

    override public fun removeListener(listener: Listener) {
        this.database.driver.removeListener(*when (this.kind) {
            0 -> arrayOf("issue", "title", "brand")
            1 -> arrayOf("issue", "title", "issuePage", "issueRights")
            else -> arrayOf("NewsToTag")
        }, listener = listener)
    }

    /**
     * provider is always parameter 0 and yearOfPublication is parameter 1. Year filters compare
     * the four-digit year taken from release_date with that string.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
        return when (this.kind) {
            // Only this statement has a fixed identifier for driver statement caching. The other
            // two pass null, because their SQL text changes with provider. With the LEFT JOIN, an
            // issue with no pages still appears, and its loadedCount is 0.0.
            1 ->  this.database.driver.executeQuery(-1709264585, """
          |SELECT
          |issue.id,
          |issue.cover,
          |issue.release_date,
          |issue.format_ratio,
          |issue.is_free,
          |issue.storeProductId,
          |issue.periodicity,
          |issue.title_id,
          |title.name,
          |issue.number,
          |issue.favorite,
          |issue.wanted_offline,
          |issue.pages,
          |total(issuePage.loaded) AS loadedCount,
          |issue.last_fav,
          |issue.last_dl
          |FROM issue
          |JOIN title ON title.id = issue.title_id
          |JOIN issueRights ON issue.id = issueRights.issueId
          |LEFT JOIN issuePage ON issue.id = issuePage.issueId
          |WHERE issueRights.type = ?
          |AND STRFTIME('%Y', DATE(release_date)) = ?
          |GROUP BY issue.id
          |ORDER BY issue.release_date DESC
        """.trimMargin(), mapper, 2, { bindString(0, provider); bindString(1, yearOfPublication) })
            // A null provider switches the SQL to "IS ?", because "= NULL" never matches in SQL.
            // Binding goes through DispatchingCallback kind 25, which binds provider and then
            // yearOfPublication. The NewsToTag statement below applies the same IS switch to its
            // cursor column.
            0 -> this.database.driver.executeQuery(null, ("\n    |SELECT\n    |issue.id,\n    |issue.cover,\n    |title.name,\n    |title_id,\n    |" + "number,\n    |issue.release_date,\n    |issue.format_ratio,\n    |brand.name AS brandName,\n    |brand.image AS brandImage,\n    |brand.description AS brandDescription,\n    |issue.is_free,\n    |issue.storeProductId,\n    |issue.periodicity,\n    |issue" + ".favorite\n    |FROM issue\n    |JOIN title ON title.id = issue.title_id\n    |JOIN brand ON brand.id = title.brandId\n    |WHERE\n    |title_id " + (if (
                (this.provider ==
                        null)
            ) "IS" else "=") +
                    " ?\n    |AND STRFTIME" +
                    "('%Y', DATE(release_date)) = ?\n    |ORDER BY release_date DESC\n    " +
                    "").trimMargin(), mapper, 2, { DispatchingCallback(this@IssueYearQuery, 25)(this) })
            else ->  this.database.driver.executeQuery(null, ("\n    |SELECT MAX(position) AS position\n    |FROM NewsToTag\n    |WHERE\n    |cursor " + (if (
                (this.provider == null)) "IS" else "=") + " ?\n    |AND tagSlug = ?\n    ").trimMargin(), mapper, 2, { bindString(0, provider); bindString(1, yearOfPublication) }
            )
        }
    }
}

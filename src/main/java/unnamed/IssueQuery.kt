/*
 * A SQLDelight query whose queryType picks one of five statements over the issue table.
 * addListener and removeListener register the tables that statement reads, and execute binds
 * ownerId as its only parameter. Types 0, 3 and the default look up one issue by id. Type 1 lists
 * release years for a rights type, and type 2 lists release years for one title.
 */
package unnamed

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult

/**
 * Values 0 to 3 pick their own branch, and any other queryType falls to the default branch.
 * ownerId holds whatever the chosen statement binds.
 */
class IssueQuery(

  val database: IssueQueries,
  val ownerId: String?,
  mapper: (SqlCursor) -> Any,
  val queryType: Int,

) : Query<Any>(mapper) {
  /**
   * Each branch's table list must match the same branch in removeListener, or a listener would
   * stay registered after removal.
   */
  override fun addListener(listener: Listener) {
    when (queryType) {
      0 -> database.driver.addListener(*
        arrayOf("issue"),
        listener = listener,
      )

      1 -> database.driver.addListener(*
        arrayOf("issue", "issueRights"),
        listener = listener,
      )

      2 -> database.driver.addListener(*
        arrayOf("issue"),
        listener = listener,
      )

      3 -> database.driver.addListener(*
        arrayOf(
          "issue",
          "title",
          "brand",
          "category",
          "asso_brand_category",
        ),
        listener = listener,
      )

      else -> database.driver.addListener(*
        arrayOf(
          "issue",
          "title",
          "brand",
          "category",
          "asso_brand_category",
          "issueRights",
        ),
        listener = listener,
      )
    }
  }

  override fun removeListener(listener: Listener) {
    when (queryType) {
      0 -> database.driver.removeListener(*
        arrayOf("issue"),
        listener = listener,
      )

      1 -> database.driver.removeListener(*
        arrayOf("issue", "issueRights"),
        listener = listener,
      )

      2 -> database.driver.removeListener(*
        arrayOf("issue"),
        listener = listener,
      )

      3 -> database.driver.removeListener(*
        arrayOf(
          "issue",
          "title",
          "brand",
          "category",
          "asso_brand_category",
        ),
        listener = listener,
      )

      else -> database.driver.removeListener(*
        arrayOf(
          "issue",
          "title",
          "brand",
          "category",
          "asso_brand_category",
          "issueRights",
        ),
        listener = listener,
      )
    }
  }

  override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = when (queryType) {
    // The integer first argument is the identifier the driver uses for the statement. This one
    // checks for an issue with this id whose number is not zero.
    0 -> database.driver.executeQuery(742917089,
        """
    |SELECT COUNT(*) > 0 AND number != 0 FROM issue WHERE id = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, ownerId)
    }

    // STRFTIME('%Y', DATE(release_date)) reduces each release date to its year. DISTINCT and DESC
    // then list each year once, newest first.
    1 -> database.driver.executeQuery(698075563,
        """
    |SELECT DISTINCT STRFTIME('%Y', DATE(release_date)) AS publicationYear
    |FROM issue
    |JOIN issueRights ON issue.id = issueRights.issueId
    |WHERE issueRights.type = ? AND release_date IS NOT NULL
    |ORDER BY publicationYear DESC
    """.trimMargin(), mapper, 1) {
      bindString(0, ownerId)
    }

    // The identifier is null because the SQL text changes with ownerId. A null ownerId produces
    // "title_id IS ?", so the null binding matches issues with no title, which "= NULL" never
    // would.
    2 -> database.driver.executeQuery(null,
        """
    |SELECT DISTINCT STRFTIME('%Y', DATE(release_date)) AS publicationYear
    |FROM issue
    |WHERE
    |release_date IS NOT NULL
    |AND title_id ${ if (ownerId == null) "IS" else "=" } ?
    |ORDER BY publicationYear DESC
    """.trimMargin(), mapper, 1) {
      bindString(0, ownerId)
    }

    // Inner joins with title and BrandInfo drop any issue whose title or brand row is missing.
    3 -> database.driver.executeQuery(1797446029, """
    |SELECT
    |issue.id,
    |issue.cover,
    |issue.number,
    |issue.pages,
    |issue.available_for_sale,
    |issue.release_date,
    |issue.format_ratio,
    |issue.has_toc,
    |issue.is_free,
    |issue.availableFormat,
    |issue.favorite,
    |issue.favorite_state,
    |issue.favorite_synced,
    |issue.wanted_offline,
    |issue.last_seen_page,
    |issue.userLastSeenPage,
    |issue.last_access,
    |issue.storeProductId,
    |issue.periodicity,
    |title.id AS titleId,
    |title.name AS titleName,
    |BrandInfo.id AS brandId,
    |BrandInfo.name AS brandName,
    |categoryId,
    |categoryTitle
    |FROM issue
    |JOIN title ON title.id = issue.title_id
    |JOIN BrandInfo ON BrandInfo.id = title.brandId
    |WHERE issue.id = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, ownerId)
    }

    else -> database.driver.executeQuery(1423678293, """
    |SELECT
    |issue.id,
    |issue.cover,
    |issue.number,
    |issue.pages,
    |issue.available_for_sale,
    |issue.release_date,
    |issue.format_ratio,
    |issue.has_toc,
    |issue.is_free,
    |issue.availableFormat,
    |issue.favorite,
    |issue.favorite_state,
    |issue.favorite_synced,
    |issue.wanted_offline,
    |issue.last_seen_page,
    |issue.userLastSeenPage,
    |issue.last_access,
    |issue.storeProductId,
    |issue.periodicity,
    |title.id AS titleId,
    |title.name AS titleName,
    |BrandInfo.id AS brandId,
    |BrandInfo.name AS brandName,
    |categoryId,
    |categoryTitle,
    |issueRights.type,
    |issueRights.productId AS rightProductId,
    |BrandInfo.image AS brandLogo
    |FROM issue
    |LEFT OUTER JOIN issueRights ON issueRights.issueId = issue.id
    |JOIN title ON title.id = issue.title_id
    |JOIN BrandInfo ON BrandInfo.id = title.brandId
    |WHERE issue.id = ?
    """.trimMargin(), mapper, 1) {
      // Because issueRights is left-joined, the result can hold one row per rights entry for this
      // issue. An issue with no rights entry gives one row with null rights columns.
      bindString(0, ownerId)
    }
  }

  /**
   * Gives each statement its Issue.sq label, keyed by the same queryType values as execute.
   */
  override fun toString(): String = when (queryType) {
    0 -> "Issue.sq:has_item"
    1 -> "Issue.sq:selectPublicationYearsForProvider"
    2 -> "Issue.sq:selectPublicationYears"
    3 -> "Issue.sq:select_item"
    else -> "Issue.sq:select_item_with_right"
  }
}

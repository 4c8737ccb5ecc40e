package unnamed

class IssueQuery(

  val database: BookmarkQueries,
  val ownerId: String?,
  mapper: Function1<*, *>,
  val queryType: Int,

) : dy7(mapper) {
  /**
   * The table lists per queryType must stay identical to those in f and cover the tables read in
   * a.
   */
  override fun e(listener: yx7) {
    when (queryType) {
      0 -> (database.a as xm).a(
        arrayOf("issue"),
        listener,
      )

      1 -> (database.a as xm).a(
        arrayOf("issue", "issueRights"),
        listener,
      )

      2 -> (database.a as xm).a(
        arrayOf("issue"),
        listener,
      )

      3 -> (database.a as xm).a(
        arrayOf(
          "issue",
          "title",
          "brand",
          "category",
          "asso_brand_category",
        ),
        listener,
      )

      else -> (database.a as xm).a(
        arrayOf(
          "issue",
          "title",
          "brand",
          "category",
          "asso_brand_category",
          "issueRights",
        ),
        listener,
      )
    }
  }

  /**
   * Must use the same table lists as e for each queryType.
   */
  override fun f(listener: yx7) {
    when (queryType) {
      0 -> (database.a as xm).p(
        arrayOf("issue"),
        listener,
      )

      1 -> (database.a as xm).p(
        arrayOf("issue", "issueRights"),
        listener,
      )

      2 -> (database.a as xm).p(
        arrayOf("issue"),
        listener,
      )

      3 -> (database.a as xm).p(
        arrayOf(
          "issue",
          "title",
          "brand",
          "category",
          "asso_brand_category",
        ),
        listener,
      )

      else -> (database.a as xm).p(
        arrayOf(
          "issue",
          "title",
          "brand",
          "category",
          "asso_brand_category",
          "issueRights",
        ),
        listener,
      )
    }
  }

  /**
   * Types 0 to 3 pick their query; any other value runs the query with rights, and toString uses
   * the same mapping.
   */
  override fun a(mapper: uu2): ry7 = when (queryType) {
    0 -> (database.a as xm).f(742917089,
        """
    |SELECT COUNT(*) > 0 AND number != 0 FROM issue WHERE id = ?
    """.trimMargin(), mapper, 1) {
      // ownerId is the only parameter; in every query but type 2, a null ownerId matches no issue
      // row, since = NULL is never true.
      bindString(0, ownerId)
    }

    1 -> (database.a as xm).f(698075563,
        """
    |SELECT DISTINCT STRFTIME('%Y', DATE(release_date)) AS publicationYear
    |FROM issue
    |JOIN issueRights ON issue.id = issueRights.issueId
    |WHERE issueRights.type = ? AND release_date IS NOT NULL
    |ORDER BY publicationYear DESC
    """.trimMargin(), mapper, 1) {
      bindString(0, ownerId)
    }

    // Passes null instead of a number because this SQL text changes with ownerId.
    2 -> (database.a as xm).f(null,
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

    3 -> (database.a as xm).f(1797446029, """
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

    else -> (database.a as xm).f(1423678293, """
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
      // The LEFT OUTER JOIN keeps issues without rights, with null type and rightProductId; an
      // issue with several rights gives one row per right.
      bindString(0, ownerId)
    }
  }

  override fun toString(): String = when (queryType) {
    0 -> "Issue.sq:has_item"
    1 -> "Issue.sq:selectPublicationYearsForProvider"
    2 -> "Issue.sq:selectPublicationYears"
    3 -> "Issue.sq:select_item"
    else -> "Issue.sq:select_item_with_right"
  }
}

package unnamed

class LatestIssuesQuery(
    val queries: BookmarkQueries,
    val limit: Long, mapper:
        ed4
):
    dy7(mapper) {


    override fun a(mapper: uu2): ValueProvider {
        // The final 1 is the parameter count and must match the single placeholder bound below.
        return queries.driver.f(
            -90462734,
            "SELECT\nissue.id,\nissue.cover,\ntitle.name,\ntitle_id,\nnumber,\nrelease_date,\nformat_ratio,\nis_free,\nstoreProductId,\nperiodicity,\nissue.favorite\nFROM issue\nJOIN title ON title.id = issue.title_id\nORDER BY release_date\nDESC LIMIT ?",
            mapper,
            1
        ) {
            // Binds limit to LIMIT ?; the index starts at 1.
            bindLong(
                1,
                limit
            )
        }
    }

    /**
     * Names both tables in the FROM and JOIN. Keep this list and the one in f in step with the
     * query.
     */
    override fun e(listener: yx7) {
        queries.driver.a(
            arrayOf("issue", "title"),
            listener
        )
    }

    override fun f(listener: yx7) {
        queries.driver.p(
            arrayOf("issue", "title"),
            listener
        )
    }

    override fun toString(): String {
        return "Issue.sq:select_last_title_order_by_date_with_limit"
    }

}

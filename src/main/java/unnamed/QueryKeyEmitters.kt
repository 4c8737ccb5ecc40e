package unnamed

/** The tables that the news database's writes change, for notifyQueries. */
object QueryKeyEmitters {
    val CATEGORY_UPSERTED: ((String) -> Unit) -> Unit = { emit -> emit("Category") }
    val CATEGORY_DELETED: ((String) -> Unit) -> Unit = { emit -> emit("Category") }
    val ARTICLE_UPSERTED: ((String) -> Unit) -> Unit = { emit -> emit("News") }
}

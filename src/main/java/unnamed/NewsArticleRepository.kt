package unnamed

/** Keeps the articles the content API sends in the news database, with their tags. */
class NewsArticleRepository(val database: FeedDatabase) {

    /** Stores [responses]' articles in one transaction. */
    fun saveArticles(responses: List<NewsArticleResponse>) =
        database.transaction { SwitchLambda(24, responses, this@NewsArticleRepository)(this) }

    /** Stores [article], its related articles and its tags in one transaction. */
    fun upsertArticle(article: NewsArticleDto) =
        database.transaction { SwitchLambda(23, this@NewsArticleRepository, article)(this) }

    /** Stores the articles related to the article of [apiId] so that its screen can list them. */
    fun saveRelatedItems(apiId: String, items: List<NewsArticleDto>?) {
        items.orEmpty().filter { it.apiId != apiId }.forEach(::upsertArticle)
    }

    /** Stores [tags] and links each to the article of [apiId]. */
    fun saveTags(apiId: String, tags: List<TagDto>?) {
        val driver = database.newsQueries.driver
        for (tag in tags.orEmpty()) {
            driver.execute(null, "INSERT OR IGNORE INTO Tag(id, name, slug) VALUES (?, ?, ?)", 3) {
                bindString(0, tag.slug)
                bindString(1, tag.label)
                bindString(2, tag.slug)
            }
            driver.execute(null, "INSERT OR IGNORE INTO NewsToTag(newsId, tagSlug) VALUES (?, ?)", 2) {
                bindString(0, apiId)
                bindString(1, tag.slug)
            }
        }
        database.newsQueries.notifyQueries(TAGS_SAVED) { emit ->
            emit("Tag")
            emit("NewsToTag")
        }
    }

    private companion object {
        const val TAGS_SAVED = 1_022_841_977
    }
}

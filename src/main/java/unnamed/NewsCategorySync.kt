package unnamed

import com.telsanex.data.model.news.Category

/** Replaces the news categories of the news database with those the content API sends. */
class NewsCategorySync(val database: FeedDatabase) {
    /** Stores [categories] in their order and removes the others, in one transaction. */
    fun sync(categories: List<Category>) = database.transaction { SwitchLambda(22, categories, this@NewsCategorySync)(this) }
}

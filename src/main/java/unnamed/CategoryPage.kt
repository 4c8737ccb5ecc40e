package unnamed

import com.telsanex.data.model.news.Category

/** A page of a category's news, with what makes its paging source. */
interface CategoryPage {
    val category: Category
    val sourceFactory: CategoryNewsSourceFactory
    /** The most popular news first, rather than the newest. */
    val mostPopular: Boolean
}

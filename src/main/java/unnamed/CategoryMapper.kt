package unnamed

import com.telsanex.data.model.news.Category

/** Builds a [Category] from the columns of a Category row. */
class CategoryMapper : (Long, String, String?, String?, Int, Boolean, DisplayType) -> Category {
    override fun invoke(id: Long, apiId: String, slug: String?, title: String?, position: Int, isRoot: Boolean, displayType: DisplayType) =
        Category(id, apiId, slug, title, position, isRoot, displayType)

    companion object {
        @JvmField val INSTANCE = CategoryMapper()
    }
}

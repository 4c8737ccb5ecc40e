/*
 * A CategoryInfo data class holding a category's id, title, slug and optional URL, with a shorter
 * toString.
 */
package unnamed

data class Category3(
    val __typename: String,
    override val id: String,
    override val title: String?,
    override val slug: String?,
    val categoryUrl: CategoryUrl?
) : CategoryInfo {
    /**
     * Labels the type name as Category and the categoryUrl field as url.
     */
    override fun toString(): String =
        "Category(__typename=$__typename, id=$id, title=$title, slug=$slug, url=$categoryUrl)"
}

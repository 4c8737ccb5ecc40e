/*
 * Holds a category's typename, id, optional title, slug and link; toString labels it "Category"
 * rather than Category2.
 */
package unnamed

data class Category2(
    val __typename: String,
    override val id: String,
    override val title: String?,
    override val slug: String?,
    val url: CategoryLink?,
) : CategoryInfo, HasIdTitle {
    override fun toString(): String =
        "Category(__typename=$__typename, id=$id, title=$title, slug=$slug, url=$url)"
}

/*
 * Content item with hand-written equality over all seven properties, a hash built from the same
 * properties and a text form.
 */
package unnamed

class Item2(
    val __typename: String,
    override val id: String,
    override val title: String?,
    override val publishedAt: DateTimeValue?,
    val categories: List<Any?>?,
    override val slideshow: ItemSlideshow?,
    override val info: ItemInfo?
) : ContentItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other type, even a ContentItem with the same fields, is unequal.
        if (other !is Item2) return false
        if (__typename != other.__typename) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (publishedAt != other.publishedAt) return false
        if (categories != other.categories) return false
        if (slideshow != other.slideshow) return false
        if (info != other.info) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next hash, with 0 for a null property;
        // publishedAt contributes the hash of its value rather than of itself.
        var result = __typename.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (publishedAt?.value?.hashCode() ?: 0)
        result = 31 * result + (categories?.hashCode() ?: 0)
        result = 31 * result + (slideshow?.hashCode() ?: 0)
        result = 31 * result + (info?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The text starts with "Item(" and lists the properties in declaration order.
        return "Item(" +
                "__typename=$__typename, " +
                "id=$id, " +
                "title=$title, " +
                "publishedAt=$publishedAt, " +
                "categories=$categories, " +
                "slideshow=$slideshow, " +
                "info=$info)"
    }
}

package unnamed

import android.database.Cursor

object CommonUtils {
    /** The owner's default creation extras, or none when it has no default factory. */
    @JvmStatic
    fun defaultExtras(owner: yua): vu1 = if (owner is iq3) owner.defaultViewModelCreationExtras else tu1.b

    /** Runs [statement] on [db] (Room's DBUtil.query). */
    @JvmStatic
    fun query(db: vg8, statement: yg8): Cursor = db.query(statement)

    /** The filter of a slideshow list query: content type and brand, page size, an id and the page cursor. */
    @JvmStatic
    fun slideshowQueryInput(type: ContentType, brand: Brand, count: Int?, id: String?, cursor: String?): Map<String, Any?> =
        mapOf("type" to type.name, "brand" to brand.value, "first" to count, "id" to id, "after" to cursor)

    /** The filter of a slideshow details query. */
    @JvmStatic
    fun slideshowDetailsInput(
        brand: Brand,
        type: ContentType,
        id: String?,
        slug: String?,
        publicId: String?,
        category: String?,
        tag: String?,
        include: List<*>?,
        exclude: List<*>?,
    ): Map<String, Any?> = mapOf(
        "brand" to brand.value, "type" to type.name, "id" to id, "slug" to slug, "publicId" to publicId,
        "category" to category, "tag" to tag, "include" to include, "exclude" to exclude,
    )
}

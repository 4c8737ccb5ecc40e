/*
 * Static metadata for ArticleConnection: an IndexedType version and a TypeRef whose three lists
 * are empty.
 */
package unnamed

abstract class ArticleConnectionType {
    companion object {
        @JvmField
        val VERSION = IndexedType(4, 0)

        @JvmField
        val TYPE = TypeRef(
            "ArticleConnection",
            emptyList(),
            emptyList(),
            emptyList()
        )
    }
}

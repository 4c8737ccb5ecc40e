/*
 * Holds one shared indexed type and a Url type reference with empty lists.
 */
package unnamed

object UrlTypes {
    @JvmField val urlType = IndexedType(11, 0)
    @JvmField val defaultSpec: TypeRef

    init {
        val kind = emptyList<Nothing>()
        defaultSpec = TypeRef("Url", kind, kind, kind)
    }
}

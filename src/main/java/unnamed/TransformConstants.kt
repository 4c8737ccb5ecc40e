/*
 * Holds two shared constant values: a named type reference and an indexed type.
 */
package unnamed

object TransformConstants {

    val draftTransform: TypeRef = TypeRef("DraftTransformed", emptyList(), emptyList(), emptyList())

    val defaults: IndexedType = IndexedType(6, 0)
}

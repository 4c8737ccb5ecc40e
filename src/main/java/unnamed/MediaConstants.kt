/*
 * Holds two shared constants: an IndexedType and a Media TypeRef.
 */
package unnamed

val mediaPair = IndexedType(8, 0)

val mediaType = TypeRef("Media", emptyList(), emptyList(), emptyList())

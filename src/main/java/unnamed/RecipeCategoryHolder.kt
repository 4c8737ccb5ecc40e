/*
 * Holds shared static descriptors for a recipe category: an indexed version and a named type
 * reference built from three empty lists.
 */
package unnamed

abstract class RecipeCategoryHolder {

    companion object {
        val version = IndexedType(9, 0)

        val category = TypeRef("RecipeCategory", emptyList(), emptyList(), emptyList())
    }
}

/*
 * A union item carrying only a type name and an identifier.
 */
package unnamed

data class RecipeItem(
    val __typename: String,
    val id: String
) : UnionItem

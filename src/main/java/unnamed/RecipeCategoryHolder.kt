package unnamed

abstract class RecipeCategoryHolder {

    companion object {
        val version = TransitionSpec(9, 0)

        /**
         * A type reference named RecipeCategory, with all three entry lists empty.
         */
        val category = TypeRef("RecipeCategory", EmptyEntries.INSTANCE, EmptyEntries.INSTANCE, EmptyEntries.INSTANCE)
    }
}

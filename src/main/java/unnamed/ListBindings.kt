package unnamed

object ListBindings {

    /** Hands [items] to the list's adapter, which diffs them against the shown ones. */
    fun bindItems(list: ItemsHolder, items: List<Any?>) {
        (list.adapter as ItemsAdapter).submitList(items)
    }
}

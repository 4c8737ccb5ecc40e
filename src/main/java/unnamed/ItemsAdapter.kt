/*
 * RecyclerView's ListAdapter over nullable items with any view holder, as ListBindings casts it.
 */
package unnamed

typealias ItemsAdapter = androidx.recyclerview.widget.ListAdapter<Any?, *>

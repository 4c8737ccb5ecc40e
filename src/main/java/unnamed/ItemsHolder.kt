/*
 * RecyclerView under the name ItemsHolder, the list that ListBindings fills.
 */
package unnamed

typealias ItemsHolder = androidx.recyclerview.widget.RecyclerView

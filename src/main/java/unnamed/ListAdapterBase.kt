/*
 * RecyclerView's ListAdapter, generic over item and view holder, named ListAdapterBase.
 */
package unnamed

typealias ListAdapterBase<T, VH> = androidx.recyclerview.widget.ListAdapter<T, VH>

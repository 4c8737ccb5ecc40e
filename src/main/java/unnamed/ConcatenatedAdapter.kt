/*
 * Gives RecyclerView's ConcatAdapter, which chains several adapters into one list, another name.
 */
package unnamed

import androidx.recyclerview.widget.ConcatAdapter

typealias ConcatenatedAdapter = ConcatAdapter

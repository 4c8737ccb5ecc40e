/*
 * Gives ConcatAdapter's stable-id mode setting a shorter local name to import.
 */
package unnamed

import androidx.recyclerview.widget.ConcatAdapter

typealias AdapterIdMode = ConcatAdapter.Config.StableIdMode

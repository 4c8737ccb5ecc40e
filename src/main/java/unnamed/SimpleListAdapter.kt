package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose whole item list is replaced at once; whoever sets [items] refreshes the
 * list. Subclasses make and bind the item views.
 */
abstract class SimpleListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Any?> = emptyList()

    override fun getItemCount(): Int = items.size
}

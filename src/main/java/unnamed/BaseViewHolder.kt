package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /** Binds [current]; [previous] is the item shown before, null on a first bind. */
    abstract fun bind(previous: Any?, current: Any?)

    fun bind(item: Any?) = bind(null, item)
}

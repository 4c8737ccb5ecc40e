package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /** Binds [current]; [previous] is the item shown before, null on a first bind. */
    abstract fun bind(previous: Any?, current: Any?)

    /** The item bound last, passed as [previous] to the next bind. */
    var data: Any? = null

    fun bind(item: Any?) = bind(data, item).also { data = item }
}

/*
 * Shows each entry of devices as a bare TextView row that holds the entry's toString() text, one
 * row per entry.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The account's devices, one line each. */
class DeviceListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Changes to this list reach the screen only once the adapter is notified of them.
     */
    val devices = mutableListOf<Any?>()

    override fun getItemCount(): Int = devices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    /**
     * A null entry shows the text "null".
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = devices[position].toString()
    }
}

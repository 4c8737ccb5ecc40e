/*
 * Shows at most one slideshow cell. The whole submitted list is bound to that single view holder,
 * which also receives the tracking helper.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telsanex.caminteresse.R

class SlideshowAdapter(
    private val layoutInflater: LayoutInflater,
    private val trackingHelper: AnalyticsTracker
) : RecyclerView.Adapter<SlideshowViewHolder>() {

    var items: List<*>? = null

    /**
     * Any non-null list gives one row, even an empty list.
     */
    override fun getItemCount(): Int = if (items == null) 0 else 1

    /**
     * The layout id doubles as the view type, since there is only one type.
     */
    override fun getItemViewType(position: Int): Int = R.layout.cell_edito_slideshow

    override fun onBindViewHolder(holder: SlideshowViewHolder, position: Int) {
        items?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideshowViewHolder {
        val itemBinding = CellEditoSlideshowBinding.inflate(layoutInflater, parent, false)
        return SlideshowViewHolder(itemBinding, trackingHelper)
    }

    fun submitData(list: List<*>?) {
        items = list
        // A full refresh is used because the item count can flip between 0 and 1.
        notifyDataSetChanged()
    }
}

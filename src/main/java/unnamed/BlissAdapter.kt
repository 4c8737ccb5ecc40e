/*
 * Shows the home's kiosk covers in one cell. submit stores the cover URLs and redraws. Binding
 * rebuilds the cell's row with one equally wide image per cover, each loaded by Coil, and sends
 * clicks on the whole cell to the listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import coil.request.ImageRequest
import com.telsanex.caminteresse.R

/** The home's kiosk block: one row of the latest issues' covers, shown once there are issues. */
class BlissAdapter(
    private val inflater: LayoutInflater,
    @Suppress("UNUSED_PARAMETER") trackingHelper: AnalyticsTracker,
    private val imageLoader: coil.ImageLoader,
    private val listener: View.OnClickListener
) : RecyclerView.Adapter<BlissAdapter.Holder>() {

    private var covers: List<String?> = emptyList()

    fun submit(list: List<String?>?) {
        // A null list clears the block, since orEmpty turns it into an empty list.
        covers = list.orEmpty()
        notifyDataSetChanged()
    }

    /**
     * Any number of covers still makes one cell: 5 covers give 1 item, none give 0.
     */
    override fun getItemCount(): Int = if (covers.isEmpty()) 0 else 1

    override fun getItemViewType(position: Int): Int = R.layout.cell_last_mags

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = inflater.inflate(R.layout.cell_last_mags, parent, false) as ViewGroup
        val row = LinearLayout(parent.context)
        // The row fills the cell's width at home_cover_height, and each image takes that full
        // height.
        view.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, parent.resources.getDimensionPixelSize(R.dimen.home_cover_height))
        return Holder(view, row)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = holder.covers
        // Holders are reused, so the old images are removed first; otherwise each bind would add
        // more covers to the row.
        row.removeAllViews()
        for (cover in covers) {
            val image = ImageView(row.context)
            // Width 0 with weight 1 shares the row equally: with 4 covers, each gets a quarter.
            row.addView(image, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
            imageLoader.enqueue(ImageRequest.Builder(row.context).data(cover).target(image).build())
        }
        // Clicks are handled for the whole cell, not per cover.
        holder.itemView.setOnClickListener(listener)
    }

    class Holder(view: View, val covers: LinearLayout) : RecyclerView.ViewHolder(view)
}

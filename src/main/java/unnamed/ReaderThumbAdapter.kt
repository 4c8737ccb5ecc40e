package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.telsanex.caminteresse.R

/** The strip of page thumbnails; a tap on one hands its position to [onThumbClick]. */
class ReaderThumbAdapter(
    private val tablet: Boolean,
    private val context: Context,
    private val onThumbClick: (Int) -> Unit
) : RecyclerView.Adapter<ReaderThumbAdapter.ThumbHolder>() {

    var thumbs: List<ReaderPage> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** The width-to-height ratio of the cover, which the thumbnails take. */
    var coverRatio: Float = 1f

    /** The page number shown for [position]: a spread on a tablet, one page on a phone. */
    fun pageLabel(position: Int): String = if (tablet && position > 0) "${position * 2}-${position * 2 + 1}" else (position + 1).toString()

    class ThumbHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.requireViewById(R.id.thumbImage)
        val number: TextView = view.requireViewById(R.id.thumbNumber)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbHolder =
        ThumbHolder(LayoutInflater.from(context).inflate(R.layout.item_reader_thumb, parent, false))

    override fun getItemCount(): Int = thumbs.size

    override fun onBindViewHolder(holder: ThumbHolder, position: Int) {
        val page = thumbs[position]
        holder.image.load(page.uri)
        holder.number.text = (page.position + 1).toString()
        // A tablet pages through spreads, the cover alone and then pairs: position q is in spread (q + 1) / 2.
        holder.itemView.setOnClickListener { onThumbClick(if (tablet) (page.position + 1) / 2 else page.position) }
    }
}

package unnamed

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the whole list in one cell, one line per slideshow title.
 */
class SlideshowViewHolder(
    private val binding: CellEditoSlideshowBinding,
    @Suppress("UNUSED_PARAMETER") trackingHelper: AnalyticsTracker
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(items: List<*>) {
        binding.slides.removeAllViews()
        for (item in items) {
            val title = (item as? Slideshow)?.title ?: continue
            binding.slides.addView(TextView(binding.root.context).apply { text = title })
        }
    }
}

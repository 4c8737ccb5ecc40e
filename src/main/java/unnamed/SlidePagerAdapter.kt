/*
 * Builds each slideshow page in code as a vertical LinearLayout: a picture, then a title line and
 * a credit line. onBindViewHolder finds these views by child index, so their order in
 * onCreateViewHolder must stay the same. Pictures load asynchronously through Coil's shared image
 * loader.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest

/** The pages of a slideshow, one [Slideshow] slide each: its picture, its title and its credit. */
class SlidePagerAdapter : SimpleListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val page = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Height 0 with weight 1 makes the picture fill whatever height the two text lines
            // leave.
            addView(ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(TextView(context))
            addView(TextView(context))
        }
        return object : RecyclerView.ViewHolder(page) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every item must be a Slideshow, or this cast throws.
        val slide = items[position] as Slideshow
        val page = holder.itemView as LinearLayout
        val picture = page.getChildAt(0) as ImageView
        picture.contentDescription = slide.title
        // The title also serves as the picture's content description for accessibility.
        Coil.imageLoader(picture.context).enqueue(ImageRequest.Builder(picture.context).data(slide.url).target(picture).build())
        (page.getChildAt(1) as TextView).text = slide.title
        (page.getChildAt(2) as TextView).text = slide.credit
    }
}

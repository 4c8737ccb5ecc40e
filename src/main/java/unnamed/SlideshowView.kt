package unnamed

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.telsanex.caminteresse.R

/**
 * The slideshow screen's views: the slideshow's title, its slides one a page, and its related
 * slideshows, one title a row.
 */
class SlideshowView(context: Context) : LinearLayout(context) {
    val title = TextView(context)
    val pager = ViewPager2(context).apply { adapter = SlidePagerAdapter() }
    val related = LinearLayout(context).apply { orientation = VERTICAL }
    private val padding = (16 * resources.displayMetrics.density).toInt()

    init {
        orientation = VERTICAL
        title.setPadding(padding, padding, padding, padding)
        addView(title)
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(related)
    }

    /** Shows [result] once it has come, from slide [startIndex]; a tap on a related slideshow goes to [onRelatedClick]. */
    fun show(result: RemoteResult<SlideshowQuery.Article>?, startIndex: Int, onRelatedClick: (Any?) -> Any?) {
        val slideshow = result?.data
        val adapter = pager.adapter as SlidePagerAdapter
        if (result == null || adapter.items.isNotEmpty()) return
        if (slideshow == null) {
            title.setText(R.string.slideshow_loading_error)
            return
        }
        title.text = slideshow.title
        adapter.items = slideshow.slides
        adapter.notifyDataSetChanged()
        pager.setCurrentItem(startIndex, false)
        if (slideshow.related.isNotEmpty()) {
            related.addView(TextView(context).apply { setText(R.string.slideshow_related); setPadding(padding, padding, padding, 0) })
        }
        slideshow.related.forEach { item ->
            related.addView(TextView(context).apply {
                text = item.title
                setPadding(padding, padding / 2, padding, padding / 2)
                setOnClickListener { item.id?.let { onRelatedClick(SlideshowItem(it)) } }
            })
        }
    }
}

/*
 * Sets item offsets for a thumbnail strip. Every item gets the border's vertical padding, the two
 * ends get the border's horizontal padding, and each other side gets half the inner gap.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Spaces the thumbnails: [border] around the strip's ends, [inner] between two thumbnails. */
class ThumbDecoration(
    private val layoutManager: LinearLayoutManager,
    private val border: ThumbSpacing,
    private val inner: ThumbSpacing
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = layoutManager.itemCount - 1
        outRect.top = border.vertical
        outRect.bottom = border.vertical
        // Two neighbours each give half: an inner gap of 16 puts 8+8 px between them, and integer
        // division drops an odd pixel.
        outRect.left = if (position == 0) border.horizontal else inner.horizontal / 2
        outRect.right = if (position == last) border.horizontal else inner.horizontal / 2
    }
}

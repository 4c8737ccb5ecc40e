package unnamed

import android.view.View
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag

/**
 * The clicks of a news cell: [code] 0 opens the item, 1 is its bookmark button, 2 its category.
 * Does nothing before an item is bound.
 */
class ItemClickHandler(private val holder: NewsItemViewHolder2, private val code: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = holder.data as NewsItem? ?: return
        when (code) {
            0 -> {
                val sharedElements = listOfNotNull(holder.pictureView)
                    .map { SharedElement(it, it.transitionName.orEmpty()) }
                    .toTypedArray()
                holder.listener.openNewsItem(sharedElements, item)
            }
            1 -> holder.listener.onNewsClicked(item)
            else -> holder.listener.onTagClicked(Tag(item.tagName.orEmpty(), item.tagSlug.orEmpty()))
        }
    }
}

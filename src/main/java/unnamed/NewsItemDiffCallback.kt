/*
 * Compares news items for list diffing: the same id means the same item, and full equality means
 * unchanged content; DEFAULT is a shared instance.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.telsanex.data.model.news.NewsItem

class NewsItemDiffCallback : DiffUtil.ItemCallback<NewsItem>() {
    override fun areItemsTheSame(oldItem: NewsItem, newItem: NewsItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: NewsItem, newItem: NewsItem): Boolean = oldItem == newItem

    companion object {
        @JvmField val DEFAULT = NewsItemDiffCallback()
    }
}

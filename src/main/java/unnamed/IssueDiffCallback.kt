/*
 * Lets DiffUtil compare issue items by casting both of them to IssueDataObject. Items count as the
 * same when their ids match, and their contents count as equal only when the listed fields also
 * match.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.telsanex.data.model.magazine.IssueDataObject

object IssueDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // An item of any other type throws ClassCastException.
        oldItem as IssueDataObject
        newItem as IssueDataObject
        return oldItem.id == newItem.id
    }

    /**
     * Compares id, download percentage, favorite and download state, and image.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as IssueDataObject
        newItem as IssueDataObject
        // A change in loadPercentage alone is enough to report changed contents, even while the id
        // stays the same.
        return oldItem.id == newItem.id &&
                oldItem.loadPercentage == newItem.loadPercentage &&
                oldItem.lastFav == newItem.lastFav &&
                oldItem.lastDl == newItem.lastDl &&
                oldItem.image == newItem.image
    }
}

/*
 * Inflates one layoutRes cell per issue into a DownloadViewHolder and binds the item at each
 * position. When a new list is submitted, IssueDiffCallback decides which cells change.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ListAdapter

/** The downloaded issues in cells inflated from [layoutRes], with their download progress. */
class DownloadAdapter(
    @LayoutRes private val layoutRes: Int,
    private val clickHandler: IssueClickHandler,
    private val titleColors: DefaultTitleColorDelegate
) : ListAdapter<Any, DownloadViewHolder>(IssueDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadViewHolder =
        DownloadViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false), clickHandler, titleColors)

    /**
     * getItem reads from the list last passed to submitList, so cells only change after a new
     * submission.
     */
    override fun onBindViewHolder(holder: DownloadViewHolder, position: Int) = holder.bind(getItem(position))
}

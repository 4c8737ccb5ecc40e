/*
 * A RecyclerView ListAdapter in which every cell, whatever its view type, is inflated from one
 * layout and given the same click handler. updateList submits issues so that the list differ,
 * through the given item callback, works out what changed.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.telsanex.data.model.magazine.IssueDataObject

/** Shows issues in cells inflated from [layoutRes]; a click on a cell goes to [clickHandler]. */
class IssueAdapter(
    @LayoutRes private val layoutRes: Int,
    private val clickHandler: IssueClickHandler,
    diffCallback: DiffUtil.ItemCallback<Any>
) : ListAdapter<Any, IssueViewHolder>(diffCallback) {

    /**
     * The cell is inflated with attachToRoot false because the RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IssueViewHolder =
        IssueViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false), clickHandler)

    override fun onBindViewHolder(holder: IssueViewHolder, position: Int) = holder.bind(getItem(position))

    /**
     * A List<IssueDataObject> passes as List<Any> because Kotlin's List is covariant.
     */
    fun updateList(issues: List<IssueDataObject>) = submitList(issues)
}

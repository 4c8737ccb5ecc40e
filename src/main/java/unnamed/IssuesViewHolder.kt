/*
 * Recycler row for an issues section. It shows a header from the section title, a fixed title
 * string, a nested issue list and a see-all button. The nested list controller is created once per
 * holder, and bind only submits new data to it.
 */
package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.telsanex.caminteresse.R

class IssuesViewHolder(
    private val binding: IssuesBinding,
    issuesListInitializer: IssuesListInitializer,
    private val listener: IssuesListener
) :
    BaseViewHolder(binding.root as ConstraintLayout) {

    private val issuesList: IssuesListController =
        issuesListInitializer.setupIssuesList(binding.recyclerBase as RecyclerView, listener)

    /**
     * The click handler receives both this holder and the listener.
     */
    init {
        (binding.button as MaterialButton).setOnClickListener(IssuesSeeAllClick(this, listener))
    }

    override fun bind(oldItem: Any?, newItem: Any?) {
        // A null item clears the header and submits a null list to the controller.
        val issue = newItem as IssuesSection?
        (binding.header as TextView).text = issue?.title
        (binding.title as TextView).text =
            (binding.root as ConstraintLayout).resources.getString(R.string.title_last)

        val list = issue?.issues
        issuesList.submit(list)
    }

    companion object {
        const val viewType = 0
    }
}

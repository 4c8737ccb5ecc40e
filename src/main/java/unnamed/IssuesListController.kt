/*
 * Passes each list of issues, or null, straight to an IssueAdapter's submitList.
 */
package unnamed

import com.telsanex.data.model.magazine.IssueDataObject

class IssuesListController(private val adapter: IssueAdapter) {
    fun submit(issues: List<IssueDataObject>?) = adapter.submitList(issues)
}

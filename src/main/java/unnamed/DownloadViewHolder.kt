/*
 * An issue cell for the downloads list. On top of the base issue binding, it shows the issue's
 * title in the colour the delegate picks and fills a bar with the issue's download percentage.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.telsanex.caminteresse.R
import com.telsanex.data.model.magazine.IssueDataObject

/** An issue cell of the downloads list: the issue cell, its title and its download progress. */
class DownloadViewHolder(
    view: View,
    listener: IssueClickHandler,
    private val titleColors: DefaultTitleColorDelegate
) : IssueViewHolder(view, listener) {
    /**
     * Both views must exist in the inflated layout. If either is missing, building the holder
     * throws a NullPointerException.
     */
    private val titleView: TextView = view.findViewById(R.id.magTitle)!!
    private val progressView: ProgressBar = view.findViewById(R.id.magDownloadProgress)!!

    override fun bindIssue(other: IssueDataObject?, issue: IssueDataObject?) {
        super.bindIssue(other, issue)
        // A null issue leaves the title and progress as the previously bound issue set them.
        if (issue != null) {
            titleView.text = issue.title
            titleView.setTextColor(titleColors.titleColor(issue))
            // An issue with no known percentage shows an empty bar.
            progressView.progress = issue.loadPercentage ?: 0
        }
    }
}

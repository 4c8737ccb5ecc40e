package unnamed

import android.view.View

/** Opens the whole list of the section the holder shows last; a holder not yet bound ignores the click. */
class IssuesSeeAllClick(private val holder: BaseViewHolder, private val listener: IssuesListener) : View.OnClickListener {
    override fun onClick(v: View) {
        (holder.data as IssuesSection?)?.let(listener::onSeeAllIssues)
    }
}

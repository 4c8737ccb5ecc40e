package unnamed

import android.view.View
import com.telsanex.data.model.magazine.IssueDataObject

/** Hands the issue the holder shows last to its click handler; a holder not yet bound ignores the click. */
class IssueItemClick(private val holder: IssueViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        (holder.data as IssueDataObject?)?.let(holder.listener::onMagSelected)
    }
}

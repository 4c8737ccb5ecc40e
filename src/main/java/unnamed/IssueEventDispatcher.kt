package unnamed

import androidx.fragment.app.Fragment
import com.telsanex.data.model.magazine.IssueDataObject

/**
 * A click on a cell of the downloaded-issues screen [fragment]; [kind] 0, the only one built, asks
 * to delete the issue's pages.
 */
class IssueEventDispatcher(private val fragment: Fragment, @Suppress("unused") private val kind: Int) : IssueClickHandler {
    override fun onMagSelected(mag: IssueDataObject) {
        DeleteIssueHelper(fragment.requireContext(), mag, DeleteIssueListener(fragment)).show()
    }
}

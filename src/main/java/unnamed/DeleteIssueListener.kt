package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telsanex.avengers.kiosk.ui.downloaded.DownloadedMagViewModel
import com.telsanex.data.model.magazine.IssueDataObject

/** A confirmed deletion on the downloaded-issues screen [fragment]: the issue's pages go. */
class DeleteIssueListener(private val fragment: Fragment) : IssueClickHandler {
    override fun onMagSelected(mag: IssueDataObject) {
        ViewModelProvider(fragment)[DownloadedMagViewModel::class.java].issueHelper.removeIssue(mag)
    }
}

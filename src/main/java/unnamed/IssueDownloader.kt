package unnamed

import androidx.lifecycle.LifecycleOwner
import com.telsanex.data.model.magazine.IssueDataObject

/** A screen of issues whose click downloads the issue, within the screen's lifecycle (the dispatcher's kind 1). */
interface IssueDownloader : LifecycleOwner {
    suspend fun download(issue: IssueDataObject)
}

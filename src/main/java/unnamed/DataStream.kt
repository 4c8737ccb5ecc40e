package unnamed

import androidx.lifecycle.LiveData
import com.telsanex.data.model.magazine.IssueDataObject

/** Issues read from the magazine backend, or the failure of the read. */
typealias DataStream = LiveData<Result<List<IssueDataObject>>>

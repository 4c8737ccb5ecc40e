package unnamed

import androidx.lifecycle.asLiveData
import com.telsanex.data.model.magazine.IssueDataObject
import kotlinx.coroutines.flow.Flow

object ResultStreams {
    /** The results of [flow] as live data, collected while observed. */
    fun fromFlow(flow: Flow<Result<List<IssueDataObject>>>): DataStream = flow.asLiveData()
}

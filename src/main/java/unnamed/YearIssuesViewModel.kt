package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.cash.sqldelight.Query
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.telsanex.data.model.magazine.IssueDataObject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.map

/** The issues of a year page, read again whenever the tables of [query] change. */
class YearIssuesViewModel(query: Query<Any>, io: CoroutineDispatcher) : ViewModel() {
    val issues: LiveData<List<IssueDataObject>> =
        query.asFlow().mapToList(io).map { rows -> rows.map { it as IssueDataObject } }.asLiveData()
}

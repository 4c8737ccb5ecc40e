package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/** The pages of the titles [titleIds]: one per year in which a title has issues, newest first. */
class AllMagsSharedViewModel(titleIds: List<String>, issueQueries: IssueQueries, io: CoroutineDispatcher) :
    ViewModel(), SharedTitlesModel {
    val augmentedTitlesData: LiveData<List<AllMagsPage>> = combine(
        titleIds.map { titleId ->
            IssueQuery(issueQueries, titleId, { it.getString(0)!! }, 2).asFlow().mapToList(io)
                .map { years -> years.map { AllMagsPage(titleId, it as String) } }
        }
    ) { pages -> pages.toList().flatten() }.asLiveData()
}

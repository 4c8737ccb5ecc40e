package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.telsanex.data.model.magazine.IssueDataObject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The kiosk home: the latest issues of each title, from the kiosk database, which
 * [brandsUpdater] brings in step with the backend as the screen opens.
 */
class BrandViewModel(issueStore: IssueStore, brandsUpdater: BrandsUpdater) : ViewModel() {
    val magazines: LiveData<List<IssuesSection>> = issueStore.kioskIssues()
        .asFlow()
        .mapToList(issueStore.dispatchers.io)
        .map(::sections)
        .asLiveData()

    /** Whether the catalogue is being brought up to date; null before the first update. */
    val isLoading: LiveData<Boolean> = MutableLiveData<Boolean>().also { loading ->
        viewModelScope.launch {
            loading.value = true
            // Without the backend, the kiosk shows what the database already holds.
            runCatching { brandsUpdater.update() }.onFailure { Timber.w(it, "kiosk catalogue not updated") }
            loading.value = false
        }
    }

    companion object {
        /** How many of its latest issues a title shows on the home. */
        const val ISSUES_PER_TITLE = 10

        /** One section per title, in the order the issues come, each with its first issues. */
        fun sections(issues: List<IssueDataObject>): List<IssuesSection> =
            issues.groupBy { it.titleId }.values.map { titleIssues ->
                IssuesSection(titleIssues.first().title, titleIssues.take(ISSUES_PER_TITLE))
            }
    }
}

package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The newsletter screen's list; a failed call leaves the list as it was. */
class NewsletterViewModel(private val dependencies: NewsletterDependencies) : ViewModel() {
    private val list = MutableStateFlow<List<Newsletter>>(emptyList())

    val newsletters: StateFlow<List<Newsletter>> get() = list

    suspend fun load() {
        @Suppress("UNCHECKED_CAST")
        (FetchListLambda(dependencies, emptyList<String>())() as Result<List<Newsletter>>).onSuccess { list.value = it }
    }

    /** Turns the newsletters [ids] on or off. */
    suspend fun updateConsents(name: String, ids: List<String>, value: Boolean) {
        tryWithToken(dependencies.networkInfo, dependencies.tokenProvider) {
            dependencies.newsletterOperations.setNewsletters(ids, value)
        }.onSuccess { load() }
    }
}

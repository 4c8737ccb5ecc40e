package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/** The view-model factory of an issue's article ([issueId], [articleId]); [factory] makes the view model. */
class IssueArticleViewModelFactory(
    private val factory: ViewModelProvider.Factory,
    @Suppress("unused") issueId: String,
    @Suppress("unused") articleId: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = factory.create(modelClass, extras)
}

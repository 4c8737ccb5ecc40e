package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The slideshow of the fragment's "id" argument, asked once from the content API, shown from its
 * "at_index" slide; a failed request gives a failed result.
 */
class SlideshowViewModel(state: SavedStateHandle, repository: NewsRemoteRepositoryImpl) : ViewModel() {
    val startIndex: Int = state["at_index"] ?: 0
    private val result = MutableStateFlow<RemoteResult<SlideshowQuery.Article>?>(null)
    val slideshow: StateFlow<RemoteResult<SlideshowQuery.Article>?> = result

    init {
        viewModelScope.launch { result.value = repository.fetchSlideshow(state["id"], RELATED_LIMIT) }
    }

    private companion object {
        const val RELATED_LIMIT = 5
    }
}

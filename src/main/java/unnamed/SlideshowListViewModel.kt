package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The newest slideshows of the "category" argument (of every category for the home), asked once
 * from the content API. A failed request leaves the list empty.
 */
class SlideshowListViewModel(application: Application, state: SavedStateHandle) : AndroidViewModel(application) {

    private val category: Category? = state["category"]
    private val repository = NewsRemoteRepositoryImpl(ContentApiClient(ApiClientConfig(application, null)))
    private val items = MutableStateFlow<List<NewsItem>>(emptyList())
    val slideshows: StateFlow<List<NewsItem>> = items

    init {
        viewModelScope.launch {
            val result = repository.fetchNews(category?.takeUnless { it.isHome() }, PAGE_SIZE, null, listOf("SLIDESHOW"), emptyList())
            items.value = result.data.orEmpty()
        }
    }

    private companion object {
        const val PAGE_SIZE = 30
    }
}

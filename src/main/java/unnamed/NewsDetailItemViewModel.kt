package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsanex.data.model.news.NewsItem
import kotlinx.coroutines.launch

/** One article page's content, loaded once for the view model's life (so not again on rotation). */
class NewsDetailItemViewModel(
    private val repository: NewsDetailRepository,
    private val articleId: String?,
    private val articleUrl: String?,
) : ViewModel() {
    val detail = MutableLiveData<NewsDetail>()
    val related = MutableLiveData<List<NewsItem>>()
    val loading = MutableLiveData(true)
    val failed = MutableLiveData(false)

    init {
        load()
    }

    fun load() {
        loading.value = true
        failed.value = false
        viewModelScope.launch {
            val result = repository.fetchDetail(articleId, articleUrl)
            result.data?.let { (news, relatedNews) ->
                detail.value = news
                related.value = relatedNews
            }
            failed.value = !result.isSuccess
            loading.value = false
        }
    }
}

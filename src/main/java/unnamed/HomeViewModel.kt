package unnamed

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.apollographql.apollo3.exception.ApolloException
import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * A category's home feed: its lead news (header), then the latest news (first sections), then the
 * most popular (second sections). The home category's feed holds every category's news.
 */
class HomeViewModel(
    val category: Category,
    private val repository: NewsRemoteRepositoryImpl,
    private val newsStore: NewsStore,
    private val dispatchers: DispatcherSet
) : ViewModel() {

    val isHome: Boolean get() = category.isHome()

    /** The top banner goes above the feed on the home only. */
    val showAd: Boolean get() = isHome

    private val header = MutableLiveData<List<NewsItem>?>()
    val headerItems: LiveData<List<NewsItem>?> = header
    private val first = MutableLiveData<List<Any>>()
    val firstSections: LiveData<List<Any>> = first
    private val second = MutableLiveData<List<Any>>()
    val secondSections: LiveData<List<Any>> = second
    private val isLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = isLoading

    private var fragment: HomeFragment? = null

    /** Loads the feed for the screen that [adapter] shows it in. */
    suspend fun loadFirstSections(adapter: SectionAdapter) {
        val screen = adapter.fragment
        if (screen !== fragment) screen?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (fragment !== owner) return
                fragment = null
                header.value = null
                first.value = emptyList()
                second.value = emptyList()
            }
        })
        fragment = screen
        load()
    }

    fun refresh() {
        viewModelScope.launch { load() }
    }

    override fun onCleared() {
        fragment = null
    }

    /** A failed request keeps what is shown. */
    private suspend fun load() {
        val screen = fragment ?: return
        isLoading.value = true
        try {
            val latest = fetch(false, SECTION_SIZE + 1)
            val popular = fetch(true, SECTION_SIZE)
            header.value = latest.take(1)
            first.value = HomeFragment.buildItemList(
                latest.drop(1), R.string.recent_news, R.string.home_see_all_recent, SectionAdapter.VIEW_TYPE_ROW,
                if (showAd) AdBannerSpan(AdBannerItem("bannerHomeTop", 0)) else null, HomeFragment.createBannerItem(screen),
                SectionClickListener(screen, 0)
            )
            // The feed's banners all stand in the first list, where HomeBannerUpdater adds and removes them.
            second.value = HomeFragment.buildItemList(
                popular, R.string.most_popular_news, R.string.home_see_all_popular, SectionAdapter.VIEW_TYPE_ROW,
                null, null, SectionClickListener(screen, 1)
            )
        } catch (e: ApolloException) {
            Timber.w(e)
        } finally {
            isLoading.value = false
        }
    }

    private suspend fun fetch(mostPopular: Boolean, limit: Int): List<NewsItem> {
        val result = repository.fetchNews(category.takeUnless { isHome }, limit, null, emptyList(), emptyList(), mostPopular)
        return result.data ?: throw result.error!!
    }

    /** Turns the user's saved flag of [news] to the opposite of the state shown, storing it first, then reloads the feed to show it. */
    suspend fun toggleBookmark(news: NewsItem) {
        withContext(dispatchers.io) {
            newsStore.database.transaction {
                newsStore.storeNews(news)
                newsStore.driver.execute(null, "UPDATE News SET userSaved = ? WHERE apiId = ?", 2) {
                    bindBoolean(0, !news.isSaved())
                    bindString(1, news.apiId)
                }
            }
            newsStore.driver.notifyListeners("News")
        }
        load()
    }

    /** Builds the feed of the category that the screen's arguments name ([ARG_CATEGORY]). */
    class Factory(private val repository: NewsRemoteRepositoryImpl, private val newsStore: NewsStore) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val arguments = extras[DEFAULT_ARGS_KEY] as Bundle
            val category = BundleCompat.getParcelable(arguments, ARG_CATEGORY, Category::class.java)!!
            return HomeViewModel(category, repository, newsStore, DispatcherSet()) as T
        }
    }

    companion object {
        const val ARG_CATEGORY = "category"
        private const val SECTION_SIZE = 5
    }
}

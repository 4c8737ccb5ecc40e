package unnamed

import com.telsanex.avengers.news.categories.list.CategoryListFragment

/** Shows the subscribe button once the categories are loaded, hides it otherwise. */
class SubscribeStateObserver(private val fragment: CategoryListFragment) : (CategoryState) -> Unit {
    override fun invoke(state: CategoryState) {
        fragment.setSubscribeButtonVisible(state == CategoryState.SUCCESS)
    }
}

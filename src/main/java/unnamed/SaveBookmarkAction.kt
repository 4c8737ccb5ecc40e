package unnamed

import com.telsanex.data.model.news.NewsItem

class SaveBookmarkAction(
    private val fragment: AbstractNewsListFragment<*>,
    private val newsItem: NewsItem
) {

    suspend fun execute() {
        // Throws if the fragment has no binding, or if its binding is not a BookmarkBinding.
        fragment.saveBookmarkHandler.save((fragment.binding!! as BookmarkBinding).root, newsItem)
        // The list shows the new state, so that the next tap writes the opposite again.
        fragment.reloadData()
    }
}

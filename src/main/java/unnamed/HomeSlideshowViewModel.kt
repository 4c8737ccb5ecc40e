/*
 * Queries the News table once, when slides is first observed, on the IO dispatcher, and turns each
 * row that has a slideshow URL into a Slideshow, newest publication first.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.cash.sqldelight.db.QueryResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The home's slideshow block: the latest stored news that have a slideshow. */
class HomeSlideshowViewModel(private val newsStore: NewsStore) : ViewModel() {
    val slides: LiveData<List<*>?> = liveData {
        emit(withContext(Dispatchers.IO) {
            newsStore.driver.executeQuery<List<Slideshow>?>(
                null,
                "SELECT title, slideshowUrl, picUrlTemplate, ratio FROM News WHERE slideshowUrl IS NOT NULL ORDER BY publicationDate DESC LIMIT ?",
                { cursor ->
                    val slides = mutableListOf<Slideshow>()
                    while (cursor.next().value) {
                        // Columns map by position: title, slideshowUrl, picUrlTemplate, then ratio
                        // read as a double. The fifth Slideshow argument is always null here.
                        slides.add(Slideshow("Slideshow", cursor.getString(0), cursor.getString(1), cursor.getString(2), null, cursor.getDouble(3)))
                    }
                    // When no row matches, null is emitted rather than an empty list.
                    QueryResult.Value(slides.takeIf { it.isNotEmpty() })
                },
                1
            ) { bindLong(0, SLIDES) }.value
        })
    }

    private companion object {
        /**
         * Bound as the query's only parameter, so at most five slideshows are returned.
         */
        const val SLIDES = 5L
    }
}

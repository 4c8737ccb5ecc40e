/*
 * Creates a HomeSlideshowViewModel over newsStore, whatever ViewModel class is requested.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SlideshowViewModelFactory(private val newsStore: NewsStore) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = HomeSlideshowViewModel(newsStore) as T
}

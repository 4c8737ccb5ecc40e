package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Reads the slideshow to show from the fragment's arguments.
 */
class SlideshowViewModel(state: SavedStateHandle) : ViewModel() {
    val url: String? = state["url"]
}

package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** Shows the slideshow of [viewModel]; a tap on a related slideshow hands it to [onRelatedClick]. */
@Composable
fun SlideshowScreen(viewModel: SlideshowViewModel, onRelatedClick: (Any?) -> Any?) {
    val slideshow by viewModel.slideshow.collectAsState()
    AndroidView(
        factory = { context -> SlideshowView(context) },
        modifier = Modifier.fillMaxSize(),
        update = { it.show(slideshow, viewModel.startIndex, onRelatedClick) }
    )
}

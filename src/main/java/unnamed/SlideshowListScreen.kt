/*
 * Shows a view model's slideshows as tappable rows inside classic Android views. The StateFlow is
 * collected as Compose state. AndroidView's factory builds a ScrollView containing a vertical
 * LinearLayout once. update removes and rebuilds every row each time the list changes.
 */
package unnamed

import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.viewinterop.AndroidView

/** The slideshows of a category, one title a row; a tap opens the slideshow. */
@Composable
fun SlideshowListScreen(viewModel: SlideshowListViewModel) {
    // Each new list triggers recomposition, which runs update again.
    val slideshows by viewModel.slideshows.collectAsState()
    AndroidView(
        factory = { context ->
            ScrollView(context).apply { addView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }) }
        },
        update = { scroll ->
            val rows = scroll.getChildAt(0) as LinearLayout
            rows.removeAllViews()
            val padding = (16 * scroll.resources.displayMetrics.density).toInt()
            slideshows.forEach { item ->
                rows.addView(TextView(scroll.context).apply {
                    text = item.title
                    // The padding is 16 dp converted to pixels: at density 2.0 that is 32 px on
                    // each side.
                    setPadding(padding, padding, padding, padding)
                    setOnClickListener {
                        // The slideshow always opens at index 0. A publicId that is not an integer
                        // becomes null, so no public_id extra is added. A missing slideshowUrl
                        // falls back to webUrl.
                        context.startActivity(
                            SlideshowIntents.newIntent(context, item.apiId, item.publicId?.toIntOrNull(), item.slideshowUrl ?: item.webUrl, 0)
                        )
                    }
                })
            }
        }
    )
}

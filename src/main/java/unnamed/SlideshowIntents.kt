package unnamed

import android.content.Context
import android.content.Intent
import com.telsanex.avengers.slideshow.SlideshowActivity

/**
 * The extras SlideshowActivity reads; an absent public_id is left out, so the activity reads 0.
 */
object SlideshowIntents {

    fun newIntent(context: Context, id: String?, publicId: Int?, url: String?, atIndex: Int): Intent =
        Intent(context, SlideshowActivity::class.java).apply {
            putExtra("id", id)
            publicId?.let { putExtra("public_id", it) }
            putExtra("url", url)
            putExtra("at_index", atIndex)
        }
}

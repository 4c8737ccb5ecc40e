package unnamed

import androidx.core.os.bundleOf
import com.telsanex.avengers.slideshow.SlideshowFragment

object Factories {

    fun newSlideshowFragment(id: String?, publicId: Int?, url: String?, atIndex: Int): SlideshowFragment =
        SlideshowFragment().apply {
            arguments = bundleOf("id" to id, "public_id" to publicId, "url" to url, "at_index" to atIndex)
            dependency = SlideshowSetup()
        }
}

package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.telsanex.bliss.ui.reader.ReaderActivity

/** One page (or spread) of the reader's page pager: its zoomable picture; a tap shows or hides the reader's bars. */
class ReaderPager : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(requireContext())
        val reader = requireActivity() as ReaderActivity
        val picture = PictureViewHolder(childFragmentManager, reader, frame).binding.picture
        requireArguments().getString(ARG_URI)?.let { picture.setImage(ImageSource.uri(Uri.parse(it))) }
        picture.setOnClickListener { reader.toggleReaderChrome() }
        this.picture = picture
        return frame
    }

    private var picture: SubsamplingScaleImageView? = null

    /** Whether the page picture follows the finger (panning); off while the articles show. */
    var swipeEnabled: Boolean
        get() = picture?.isPanEnabled ?: true
        set(value) {
            picture?.setPanEnabled(value)
        }

    /** Shows the page whole again, unzoomed. */
    fun resetPages() {
        picture?.resetScaleAndCenter()
        picture?.setPanEnabled(true)
    }

    companion object {
        private const val ARG_URI = "uri"

        fun newInstance(page: ReaderPage): ReaderPager =
            ReaderPager().apply { arguments = bundleOf(ARG_URI to page.uri?.toString()) }
    }
}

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
import com.telsanex.bliss.ui.reader.ReaderActivity

/** One page (or spread) of the reader's page pager: its zoomable picture; a tap shows or hides the reader's bars. */
class ReaderPager : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(requireContext())
        val reader = requireActivity() as ReaderActivity
        val picture = PictureViewHolder(childFragmentManager, reader, frame).binding.picture
        requireArguments().getString(ARG_URI)?.let { picture.setImage(ImageSource.uri(Uri.parse(it))) }
        picture.setOnClickListener { reader.toggleReaderChrome() }
        return frame
    }

    companion object {
        private const val ARG_URI = "uri"

        fun newInstance(page: ReaderPage): ReaderPager =
            ReaderPager().apply { arguments = bundleOf(ARG_URI to page.uri?.toString()) }
    }
}

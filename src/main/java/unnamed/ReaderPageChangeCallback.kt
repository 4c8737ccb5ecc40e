package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.telsanex.bliss.ui.reader.ReaderActivity

/**
 * Follows a pager of the reader: [kind] 1 the page pager (page number, progress, thumbnail strip,
 * the page's read event), 0 the article pager (the bookmark button follows the article).
 */
class ReaderPageChangeCallback(private val activity: ReaderActivity, private val kind: Int) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        if (kind == 0) {
            activity.updateBookmarkButton()
            return
        }
        val binding = activity.binding
        val count = binding.readerViewPager.adapter?.itemCount ?: 0
        binding.pageNumberIndicatorTV.text = "${position + 1} / $count"
        binding.pageProgressIndicator.max = maxOf(count - 1, 1)
        binding.pageProgressIndicator.progress = position
        binding.thumbPageListRV.scrollToPosition(position)
        activity.viewModel.onPageShown(position)
    }
}

/*
 * Switches the reader between magazine and HTML modes when the chip selection changes. Magazine
 * mode is chosen only when the checked ids include readingWithMagBtn; any other selection, an
 * empty list included, falls to HTML mode. Each branch sets readingMode, toggles views, changes
 * the magazine layout gap and the fragment's pagination, then carries the current position across
 * to the other pager; the bookmark button is refreshed last in either case.
 */
package unnamed

import android.os.Bundle
import com.google.android.material.chip.ChipGroup
import com.telsanex.bliss.ui.reader.ReaderActivity
import com.telsanex.caminteresse.R

class ReaderModeListener(private val activity: ReaderActivity) : OnChipsCheckedListener {
    override fun onCheckedChanged(group: ChipGroup, checkedId: ArrayList<Int>) {
        if (checkedId.contains(R.id.readingWithMagBtn)) {
            activity.readingMode = ReadingMode.MAGAZINE
            activity.binding.let {
                show(it.readerViewPager)
                show(it.magInfoThumbIndicatorGroup)
                hide(it.modifyTextSizeBtn)
                hide(it.htmlReaderViewPager)

                it.magazineLayout.setHorizontalGap(0)
                (activity.weakContextRef?.get() as MagazineFragment?)?.let { magFrag ->
                    AdUtils.lockPagination(magFrag.stateHolder.value)
                    magFrag.pagingEnabled = false
                }
                (activity.weakReaderRef?.get() as ReaderPager?)?.resetPages()

                // Sync the pager position
                if (it.htmlReaderViewPager.currentItem > 0) {
                    // Subtracting 1 turns the article number into a zero-based pager item, e.g.
                    // article number 3 selects item 2.
                    activity.getCurrentArticle()?.let { article ->
                        activity.binding.readerViewPager.setCurrentItem(
                            (article.number - 1),
                            false
                        )
                    }
                }
            }
        } else {
            activity.readingMode = ReadingMode.HTML
            activity.binding.let {
                hide(it.readerViewPager)
                hide(it.magInfoThumbIndicatorGroup)
                hide(it.pageProgressIndicator)
                show(it.modifyTextSizeBtn)
                hide(it.pageNumberIndicatorTV)
                show(it.htmlReaderViewPager)
                // The gap is the keyline dimension multiplied by screen density, truncated to Int;
                // e.g. density 2 and a dimension of 16.5 give 33.
                val space = (
                    activity.resources.displayMetrics.density *
                        activity.resources.getDimension(R.dimen.keyline_2)
                    ).toInt()
                it.magazineLayout.setHorizontalGap(space)
                (activity.weakContextRef?.get() as MagazineFragment?)?.let { magFrag ->
                    AdUtils.unlockPagination(magFrag.stateHolder.value)
                    magFrag.refresh()
                }
                (activity.weakReaderRef?.get() as ReaderPager?)?.swipeEnabled = false
                // Sync the pager position
                if (it.readerViewPager.currentItem > 0) {
                    // position is the zero-based item plus 1; the HTML pager jumps to the first
                    // page whose number is at least that, and stays put when none qualifies (index
                    // -1). E.g. item 4 gives position 5, and page numbers [1, 3, 6] select index
                    // 2.
                    val position = (activity.binding.readerViewPager.currentItem) + 1
                    activity.viewModel.pages.value?.indexOfFirst { page ->
                        position <= page.number
                    }?.takeIf { index -> index >= 0 }?.let { it1 ->
                        it.htmlReaderViewPager.setCurrentItem(
                            it1,
                            false
                        )
                    }

                    // Several articles on this page: let the user pick one
                    if ((activity.viewModel.pages.value
                        ?.count { it1 -> it1.number == position } ?: 0) > 1) {
                        // Reached only when more than one page entry has the same number as
                        // position; the sheet receives that number under the "page" key.
                        val fragment = ArticleSelectionBottomSheet()
                        val bundle = Bundle()
                        bundle.putInt("page", position)
                        fragment.arguments = bundle
                        fragment.show(
                            activity.supportFragmentManager, "ArticleSelectionBottomSheet"
                        )
                    }
                }
            }
        }
        activity.updateBookmarkButton()
    }
}

/*
 * A single page-change callback whose reaction is chosen by kind, and target is cast to a
 * different type in each branch, so target must match kind or the cast throws. Kind 0 deactivates
 * a dialog callback, kind 1 relays every event to a list of callbacks, kind 2 and any unlisted
 * kind record the selected index on a category fragment, and kind 3 tracks forward or backward
 * article paging.
 */
package unnamed

import com.telsanex.avengers.news.categories.list.CategoryListFragment
import com.telsanex.avengers.news.detail.list.NewsDetailPagingFragment
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem
import java.util.ConcurrentModificationException

class PageChangeForwarder(
    val target: Any,
    val kind: Int,
) : PageChangeCallback() {

    // Forwards every event to a list of registered callbacks
    constructor() : this(ArrayList<PageChangeCallback>(3), 1)

    override fun onPageScrollStateChanged(state: Int) {
        // Kind 0 deactivates the dialog on any scroll-state change, whatever the state value.
        when (kind) {
            0 -> (target as DialogCallback).setActive(false)
            1 -> {
                val list = target as List<PageChangeCallback>
                try {
                    // Changing the list while this loop runs makes the iterator throw a
                    // ConcurrentModificationException.
                    for (callback in list) {
                        callback.onPageScrollStateChanged(state)
                    }
                } catch (e: ConcurrentModificationException) {
                    // The exception is rethrown as an IllegalStateException, which keeps the
                    // original as its cause.
                    throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Only kind 1 reacts to scroll offsets; every other kind ignores them.
        when (kind) {
            1 -> {
                val list = target as List<PageChangeCallback>
                try {
                    for (callback in list) {
                        callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> (target as DialogCallback).setActive(false)
            1 -> {
                val list = target as List<PageChangeCallback>
                try {
                    for (callback in list) {
                        callback.onPageSelected(position)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }
            2 -> {
                val listener = target as CategoryListFragment
                listener.currentIndex = position
            }
            3 -> {
                val detail = target as NewsDetailPagingFragment
                val idx = detail.lastIndex
                // A lastIndex of -1 means no page has been seen yet, so no event is tracked;
                // reselecting the same page is skipped as well. For example, lastIndex 2 and
                // position 3 tracks "next", while position 1 tracks "previous".
                if (idx != -1 && idx != position) {
                    // The binding!! call throws if the fragment's binding is null at selection
                    // time.
                    val adapter = (detail.binding!! as NewsDetailPagingBinding).viewPager.adapter as NewsPagingAdapter
                    val page = adapter.items[position] as NewsItem
                    val section = ""
                    if (position > idx) {
                        val articleString = page.title
                        // A null title is replaced by section.
                        detail.newsTracker.trackEvent("Article", "next", articleString ?: section, null)
                    } else {
                        val articleString2 = page.title
                        detail.newsTracker.trackEvent("Article", "previous", articleString2 ?: section, null)
                    }
                }
                // The position is stored even when nothing was tracked, so the next selection is
                // compared against this page.
                detail.lastIndex = position
            }
            else -> {
                // The class is fully qualified because the imported CategoryListFragment is a
                // different class.
                val fragment = target as com.telsanex.avengers.slideshow.section.CategoryListFragment
                fragment.currentIndex = position
                val adapter = fragment.binding.pager.adapter
                // An adapter of any other type skips tracking, leaving only the index update.
                val recyclerAdapter = if (adapter is CategoryAdapter) adapter else null
                if (recyclerAdapter != null) {
                    val category = recyclerAdapter.getItemAtIndexSafe(position)
                    if (category != null) {
                        // A screen view is tracked only for the home category, and only while the
                        // fragment has a context.
                        if (category.isHome()) {
                            val context = fragment.context
                            if (context != null) {
                                val holder = ScreenEvent(BundleUtils.bundleOf("screen_type", "home_page"), context)
                                val page = PageContainer(null, holder)
                                val fm = fragment.tracker
                                fm.trackScreenView(page)
                            }
                        }
                    }
                }
            }
        }
    }
}

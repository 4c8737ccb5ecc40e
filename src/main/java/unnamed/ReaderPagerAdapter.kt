package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The reader's page pager: a [ReaderPager] per page, rebuilt when a page's picture changes. */
class ReaderPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val pages = mutableListOf<ReaderPage>()

    private var issueData: IssueDataRow? = null

    /** What is known of the downloaded issue: the pages are rebuilt when its download ends. */
    fun setIssueData(data: IssueDataRow?) {
        if (data?.loaded != issueData?.loaded) {
            // The first row read only records the state the pages were built in.
            val known = issueData != null
            issueData = data
            if (known) notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = pages.size

    // The id changes with the page's picture, so a page whose picture arrives later is rebuilt.
    override fun getItemId(position: Int): Long = pages[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = pages.indices.any { getItemId(it) == itemId }

    override fun createFragment(position: Int): Fragment = ReaderPager.newInstance(pages[position])
}

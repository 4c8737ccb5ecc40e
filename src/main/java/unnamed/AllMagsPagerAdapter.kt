package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The year pages of the all-issues screen: in [mode] 0 the issues of a title of [titleIds] in a
 * year, in any other mode the shop's issues of a year. The tab of a page reads its year.
 */
class AllMagsPagerAdapter(fragment: Fragment, private val titleIds: List<String>, products: List<String>, private val mode: Int) :
    FragmentStateAdapter(fragment) {
    private var pages: List<AllMagsPage> = emptyList()

    fun setFullData(data: List<AllMagsPage>) {
        pages = data.filter { it.titleId in titleIds }
        notifyDataSetChanged()
    }

    fun setAugmentedTitles(data: List<AllMagsPage>) {
        pages = data
        notifyDataSetChanged()
    }

    fun getTitleAt(position: Int): String = pages[position].year

    override fun getItemCount(): Int = pages.size

    override fun getItemId(position: Int): Long = pages[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = pages.any { it.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        val page = pages[position]
        val fragment = if (mode == 0) AllDateTitlePagerFragment() else AllPmsPagerFragment()
        fragment.arguments = bundleOf("id" to page.titleId, "date" to page.year)
        return fragment
    }
}

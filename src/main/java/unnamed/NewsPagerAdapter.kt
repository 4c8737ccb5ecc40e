/*
 * Gives ViewPager2 one HomeFragment per category, kept in an AsyncListDiffer that compares
 * submitted lists and turns the differences into item updates. A page's id is its category's
 * hashCode, and containsItem checks that same value, so a changed category gets a new fragment.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telsanex.data.model.news.Category

/** The home's pages: one category feed ([HomeFragment]) a category, in the list's order. */
class NewsPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val onPageCreated: (Category) -> Unit
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * New lists go in through differ.submitList, and the callback forwards the computed changes to
     * this adapter.
     */
    val differ = AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(DIFF).build())

    /**
     * Returns null for a position past the list, where getItemId and createFragment would throw.
     */
    fun categoryAt(position: Int): Category? = differ.currentList.getOrNull(position)

    override fun getItemCount(): Int = differ.currentList.size

    /** A page stands for its category as loaded: a category that changes (say, becomes the root) gets a new page. */
    override fun getItemId(position: Int): Long = differ.currentList[position].hashCode().toLong()

    /**
     * Has to agree with getItemId, because FragmentStateAdapter uses it to decide which kept
     * fragments still belong to a page.
     */
    override fun containsItem(itemId: Long): Boolean = differ.currentList.any { it.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        val category = differ.currentList[position]
        // Runs each time ViewPager2 asks for a fragment, which can happen again for the same
        // category.
        onPageCreated(category)
        return HomeFragment().apply { arguments = bundleOf(HomeViewModel.ARG_CATEGORY to category) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Category>() {
            override fun areItemsTheSame(oldItem: Category, newItem: Category) = oldItem.id == newItem.id
            // Equal ids with unequal contents give a change, and the page then gets a new item id.
            override fun areContentsTheSame(oldItem: Category, newItem: Category) = oldItem == newItem
        }
    }
}

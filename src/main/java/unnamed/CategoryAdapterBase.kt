/*
 * A ViewPager2 fragment adapter whose pages come from an AsyncListDiffer of categories; subclasses
 * build each page. Item ids are the categories' hash codes, and containsItem checks the current
 * list for the same ids, so the pager can tell which kept fragments still match a listed category.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telsanex.data.model.news.Category

/** Pages of categories, one a category, in the list's order. */
abstract class CategoryAdapterBase(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    val differ = AsyncListDiffer<Any>(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(DIFF).build())

    /** The category at [index], or null past the end. */
    fun getItemAtIndexSafe(index: Int): Category? = differ.currentList.getOrNull(index) as Category?

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemId(position: Int): Long = differ.currentList[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = differ.currentList.any { it.hashCode().toLong() == itemId }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Any>() {
            // Items are the same when their ids match, and their contents are the same when equals
            // holds, so a changed category is rebound in place.
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = (oldItem as Category).id == (newItem as Category).id
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    }
}

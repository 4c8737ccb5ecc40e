package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.telsanex.data.model.news.Category

/** The slideshow tabs' pages: the page of each category made by [newPage]. */
class CategoryAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val newPage: (Category) -> Fragment
) : CategoryAdapterBase(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment = newPage(differ.currentList[position] as Category)
}

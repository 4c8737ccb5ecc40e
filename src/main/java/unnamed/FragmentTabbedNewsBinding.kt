/*
 * Binds the tabbed news layout to its TabLayout and ViewPager2, which inflate finds by id after
 * inflating fragment_tabbed_news.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.telsanex.caminteresse.R

class FragmentTabbedNewsBinding(private val rootView: View, val tabLayout: TabLayout, val pager: ViewPager2) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTabbedNewsBinding {
            val view = inflater.inflate(R.layout.fragment_tabbed_news, parent, attachToParent)
            // requireViewById throws if either id is absent from the inflated tree, so a built
            // binding always holds both views; each target type comes from the constructor
            // parameter.
            return FragmentTabbedNewsBinding(view, view.requireViewById(R.id.tabLayout), view.requireViewById(R.id.pager))
        }
    }
}

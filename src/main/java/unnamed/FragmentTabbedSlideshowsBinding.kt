/*
 * Binds the tabbed slideshows layout as a ScreenBinding: a tab strip, a pager and a circular
 * progress indicator, which inflate finds by id after inflating fragment_tabbed_slideshows.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.telsanex.caminteresse.R

class FragmentTabbedSlideshowsBinding(
    private val rootView: View,
    val tabLayout: TabLayout,
    val pager: ViewPager2,
    val progress: CircularProgressIndicator
) : ScreenBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTabbedSlideshowsBinding {
            val view = inflater.inflate(R.layout.fragment_tabbed_slideshows, parent, attachToParent)
            // Each requireViewById throws when its id is missing, so the binding never holds a
            // null view; the parent and the attach flag go straight to the inflater.
            return FragmentTabbedSlideshowsBinding(
                view,
                view.requireViewById(R.id.tabLayout),
                view.requireViewById(R.id.pager),
                view.requireViewById(R.id.progress)
            )
        }
    }
}

/*
 * Holds an article screen's views: the CoordinatorLayout root, the toolbar and the container that
 * holds the article fragment.
 */
package unnamed

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.appbar.MaterialToolbar

class NewsDetailBinding(
    private val rootView: CoordinatorLayout,
    val newsFragmentContainer: FragmentContainerView,
    val toolbar: MaterialToolbar,
) : ViewBinding {
    override fun getRoot() = rootView
}

package unnamed

import android.widget.FrameLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** Binding of fragment_allmags: the empty state, the pages, the loading indicator and the tabs. */
class AllMagsBinding(
    private val rootView: FrameLayout,
    val emptyPms: EmptyStateBinding,
    val pager: ViewPager2,
    val progress: ContentLoadingProgressBar,
    val tabs: TabLayout
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}

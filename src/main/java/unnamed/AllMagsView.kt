package unnamed

import android.view.View
import android.widget.ProgressBar
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** The views of the all-issues screen: its empty state, tabs, loading indicator and pages. */
interface AllMagsView {
    val rootView: View
    val tabLayout: TabLayout
    val progressBar: ProgressBar
    val pager: ViewPager2
}

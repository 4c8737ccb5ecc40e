package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.tabs.TabLayoutMediator
import com.telsanex.bliss.ui.all.AllMags

/**
 * Keeps the all-issues screen's views in step with its pages: once pages are known the loading
 * indicator goes, the tabs show when there are pages and the empty state when there are none.
 */
class AllMagsViewBinder(
    titleIds: List<String>,
    products: List<String>,
    target: AllMags.Target,
    lifecycleOwner: LifecycleOwner,
    private val view: AllMagsView
) {
    var tabMediator: TabLayoutMediator? = null

    fun syncTabLayout() {
        val count = view.pager.adapter?.itemCount ?: 0
        view.progressBar.visibility = View.GONE
        view.tabLayout.visibility = if (count > 0) View.VISIBLE else View.GONE
        view.rootView.visibility = if (count > 0) View.GONE else View.VISIBLE
    }
}

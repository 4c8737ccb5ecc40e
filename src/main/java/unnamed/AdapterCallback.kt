package unnamed

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Names each tab after the category of its page. */
class AdapterCallback(private val adapter: NewsPagerAdapter, @Suppress("UNUSED_PARAMETER") kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = adapter.categoryAt(position)?.title
    }
}

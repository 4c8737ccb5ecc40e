package unnamed

import android.os.Bundle

/** The colours of a Custom Tab's bars, as the Custom Tabs intent extras carry them. */
class BatchEventData2(@Suppress("UNUSED_PARAMETER") flags: Int) {
    var toolbarColor: Int? = null
    var navigationBarColor: Int? = null

    fun build(): BatchEventData2 = this

    fun toBundle(): Bundle = Bundle().apply {
        toolbarColor?.let { putInt("android.support.customtabs.extra.TOOLBAR_COLOR", it) }
        navigationBarColor?.let { putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", it) }
    }
}

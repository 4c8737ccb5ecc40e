package unnamed

import android.os.Bundle

/** An activity whose views come from a view binding made by [createBinding]. */
abstract class BindingActivity(mode: Int) : BaseActivity(mode) {
    lateinit var tracker: AnalyticsTracker

    private val viewBinding by lazy { createBinding() }

    abstract fun createBinding(): ViewBinding

    fun binding(): ViewBinding = viewBinding

    fun analyticsTracker(): AnalyticsTracker = tracker

    /** Whether the main bottom navigation shows over this screen. */
    open fun showsBottomNavigation() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
    }
}

/*
 * Base for fragments that build their view through a view binding and report themselves as tracked
 * screens. onCreateView stores the binding from createBinding and onDestroyView drops it, so
 * binding is non-null only while the view exists. onResume sets resumed and calls
 * refreshIfVisible, which sends a screen event only while resumed; isReady reports started, which
 * markReady sets and onPause clears.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding as isa

abstract class BaseBindingFragment<T : isa> : Fragment(), TrackedScreen {

    var binding: T? = null
    private var resumed = false
    private var started = false
    /**
     * Must be assigned before anything reads it, or the access throws.
     */
    final override lateinit var trackingHelper: AnalyticsTracker
    var lazyAnalyticsTracker: ScreenAnalytics? = null

    final override fun isReady(): Boolean {
        return started
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override val analyticsScreen: ScreenAnalytics?
        get() = lazyAnalyticsTracker

    val infoDisplayer: InfoDisplayer?
        get() = activity as? InfoDisplayer

    open fun refreshIfVisible() {
        if (resumed) {
            Analytics2.trackScreen(this)
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val newBinding = createBinding(inflater, container)
        binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Pause clears both flags. started becomes true again only through markReady, not on resume.
     */
    override fun onPause() {
        super.onPause()
        resumed = false
        started = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        refreshIfVisible()
    }

    final override fun markReady() {
        started = true
    }
}

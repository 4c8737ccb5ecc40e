package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Holds the view binding only between onCreateView and onDestroyView. The resumed flag is set only
 * by markResumed and cleared on pause.
 */
abstract class BaseBindingFragment2<T : ViewBinding> : BaseFragment(), TrackedScreen {
    private var binding: T? = null
    private var resumed = false

    override val isScreenResumed: Boolean
        get() = resumed

    override val analyticsScreen: ScreenAnalytics?
        get() = null

    // Never assigned here: reading it throws UninitializedPropertyAccessException
    override lateinit var trackingHelper: AnalyticsTracker

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        this.binding = createBinding(inflater, container)
        return binding!!.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here and no destroyed view
        // hierarchy stays referenced.
        this.binding = null
    }

    override fun onPause() {
        super.onPause()
        this.resumed = false
    }

    override fun onResume() {
        super.onResume()
        // onResume itself never sets resumed; only markResumed does, so isScreenResumed stays
        // false until then.
        Analytics2.onScreenResumed(this)
    }


    override fun markResumed() {
        this.resumed = true
    }

}

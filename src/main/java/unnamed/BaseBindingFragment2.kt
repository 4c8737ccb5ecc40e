package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Holds the view binding only between onCreateView and onDestroyView. The resumed flag is set only
 * by markReady and cleared on pause.
 */
abstract class BaseBindingFragment2<T : ViewBinding> : Fragment(), TrackedScreen {
    private var binding: T? = null
    private var resumed = false

    override fun isReady(): Boolean = resumed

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
        // onResume itself never sets resumed; only markReady does, so isReady stays
        // false until then.
        Analytics2.trackScreen(this)
    }


    override fun markReady() {
        this.resumed = true
    }

}

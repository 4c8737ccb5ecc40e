package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.telsanex.avengers.components.AvengersApplication

/**
 * A screen with a view binding, readable between onCreateView and onDestroyView, whose page
 * ([screenSetup]) is reported on each resume.
 */
abstract class BrandFragmentBase<T : ViewBinding> : Fragment() {
    private var viewBinding: T? = null

    val binding: T
        get() = viewBinding!!

    lateinit var analyticsTracker: AnalyticsTracker

    var screenSetup: ScreenAnalytics? = null

    override fun onAttach(context: Context) {
        (context.applicationContext as AvengersApplication).injector.inject(this)
        super.onAttach(context)
    }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(inflater, container).also { viewBinding = it }.root

    override fun onResume() {
        super.onResume()
        screenSetup?.track(analyticsTracker)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /** Tells the user of an error over this screen; null while it has no view. */
    fun errorReporter(): ErrorReporter? = view?.let(::ErrorReporter)
}

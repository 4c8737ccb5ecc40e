package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.telsanex.avengers.components.AvengersApplication

/**
 * A screen over a view binding, whose injected fields are set before onCreate. [binding] is only
 * there between onCreateView and onDestroyView.
 */
abstract class BaseFragment<T : ViewBinding> : Fragment() {
    private var viewBinding: T? = null

    val binding: T get() = viewBinding!!

    /** Screen reports: a navigation action is tracked as a screen view. */
    val uiState = ScreenStateDispatcher { (requireActivity().application as AvengersApplication).trackingHelper }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity().application as AvengersApplication).injector.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).also { viewBinding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}

/*
 * Injects a fragment from the application's injector on attach and keeps its screen binding while
 * its view lives. onCreateView builds the binding through createBinding, stores it cast to T and
 * returns its root. onDestroyView clears it.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telsanex.avengers.components.AvengersApplication

/**
 * binding is non-null only between onCreateView and onDestroyView. The screen's tracker is the one
 * [trackerLazy] gives, which the subclass sets before [tracker] is first called.
 */
abstract class BindingFragment<T : ScreenBinding> : Fragment() {

    var binding: T? = null
    /**
     * Reading tracker() before this is set throws UninitializedPropertyAccessException.
     */
    lateinit var trackerLazy: Lazy<AnalyticsTracker>

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScreenBinding

    /**
     * The activity's application must be an AvengersApplication, or the cast throws
     * ClassCastException.
     */
    fun provideAnalyticsTracker(): AnalyticsTracker =
        (requireActivity().application as AvengersApplication).trackingHelper

    fun tracker(): AnalyticsTracker = trackerLazy.value

    /**
     * Injection runs before super.onAttach, so injected fields are already set when the fragment's
     * own attach steps run.
     */
    override fun onAttach(context: Context) {
        (requireActivity().application as AvengersApplication).injector.inject(this)
        super.onAttach(context)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = createBinding(inflater, container)
        // T is erased, so this cast checks nothing here; a binding of the wrong type fails only
        // where it is used as a T.
        binding = newBinding as T
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

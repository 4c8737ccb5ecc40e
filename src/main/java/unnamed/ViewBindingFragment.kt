/*
 * A base fragment that gets its binding from subclasses through inflateBinding, injects itself on
 * attach and releases the binding with its view.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.telsanex.avengers.components.AvengersApplication

/** A screen injected on attach whose [binding] is held between onCreateView and onDestroyView. */
abstract class ViewBindingFragment<T : ViewBinding> : Fragment() {
    var binding: T? = null

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /**
     * Injection runs before super.onAttach. It throws ClassCastException unless the application
     * context is an AvengersApplication.
     */
    override fun onAttach(context: Context) {
        (context.applicationContext as AvengersApplication).injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(inflater, container).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // binding is null before onCreateView and after onDestroyView, so views must not be
        // reached through it outside that span.
        binding = null
    }
}

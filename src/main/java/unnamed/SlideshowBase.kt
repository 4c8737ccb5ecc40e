/*
 * Injects the fragment through the application's injector before the Fragment's own onAttach runs.
 * It keeps the binding that a subclass inflates from onCreateView and releases it in
 * onDestroyView.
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
 * binding is valid only between onCreateView and onDestroyView.
 */
abstract class SlideshowBase<T : ScreenBinding> : Fragment() {

    private var currentBinding: ScreenBinding? = null

    /**
     * The cast is unchecked, so a binding of another type is not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: T
        get() = currentBinding as T

    /**
     * Injection comes before super.onAttach, so injected fields are set before the Fragment's own
     * attach work.
     */
    override fun onAttach(context: Context) {
        (requireActivity().application as AvengersApplication).injector.inject(this)
        super.onAttach(context)
    }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ScreenBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = inflateBinding(inflater, container)
        currentBinding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after the view is destroyed stops the fragment from holding onto
        // dead views.
        currentBinding = null
    }
}

/*
 * A zero-argument lambda tied to one fragment whose result depends on the variant: creation
 * extras, a view-model factory, the activity's view-model store, the fragment's arguments, or else
 * the fragment itself.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * Several fragment-bound lambdas sharing one class; [variant] selects the behaviour.
 */
class FragmentViewModelLambda(
    @JvmField val fragment: Fragment,
    @JvmField val variant: Int,
) : Lambda<Any>(0), () -> Any {

    /**
     * Variant 1 uses the fragment's own factory, while variants 18 and 22 use the host activity's
     * factory, which requireActivity throws for when the fragment is detached.
     */
    fun viewModelProviderFactory(): ViewModelProvider.Factory = when (variant) {
        1 -> fragment.defaultViewModelProviderFactory
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }

    fun viewModelStore(): ViewModelStore = fragment.requireActivity().viewModelStore

    /**
     * Throws with the fragment in the message instead of returning a null Bundle.
     */
    fun requireFragmentArguments(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

    override fun invoke(): Any = when (variant) {
        0 -> fragment.defaultViewModelCreationExtras
        1, 18, 22 -> viewModelProviderFactory()
        6, 7, 17, 21 -> viewModelStore()
        8, 10, 19, 23, 25, 28 -> requireFragmentArguments()
        else -> fragment
    }
}

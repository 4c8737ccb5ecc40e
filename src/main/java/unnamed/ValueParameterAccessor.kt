package unnamed

import androidx.fragment.app.Fragment

/**
 * Kinds 0 and 1 return the entry with [index] from the fragment's controller,
 * any other kind returns the value parameter at [index] of the descriptor.
 */
class ValueParameterAccessor(private val index: Int, private val kind: Int, private val owner: Any) :
    Function0<Any> {

    override fun invoke(): Any {
        if (kind == 0) {
            return CoroutineScopes.findNavController(owner as Fragment).getBackStackEntry(index)
        }
        if (kind == 1) {
            return CoroutineScopes.findNavController(owner as Fragment).getBackStackEntry(index)
        }
        // Any kind other than 0 or 1 lands here, so owner must be a ClassDescriptorNode or the
        // cast throws.
        return (owner as ClassDescriptorNode).valueParameters[index] as ValueParameter
    }

}

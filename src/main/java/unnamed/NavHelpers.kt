/*
 * Finds the NavController of the navigation host holding a fragment; throws IllegalStateException
 * when there is none.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object NavHelpers {
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}

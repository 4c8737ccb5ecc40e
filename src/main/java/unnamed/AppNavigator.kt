package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

/** Navigates from [fragment] through the navigation graph that hosts it. */
class AppNavigator(private val fragment: Fragment) {
    fun navigate(directions: Destination, navOptions: NavOptions?) {
        NavHostFragment.findNavController(fragment).navigate(directions, navOptions)
    }
}

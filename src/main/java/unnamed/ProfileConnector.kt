package unnamed

import androidx.fragment.app.Fragment

/** A connector module that has a profile screen of its own; null when it has none. */
interface ProfileConnector {
    val profileFragment: Fragment?
}

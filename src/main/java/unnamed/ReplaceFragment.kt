package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Shows [fragment] in [containerId] in place of what is there, under [tag]. */
fun FragmentManager.replaceFragment(containerId: Int, fragment: Fragment, tag: String) {
    beginTransaction().replace(containerId, fragment, tag).commit()
}

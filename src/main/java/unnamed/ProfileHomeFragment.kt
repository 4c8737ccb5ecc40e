/*
 * Connects the profile home's menu rows to the section switcher of the enclosing profile screen.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.telsanex.caminteresse.R

/** The connect SDK's profile home: the menu of the profile's sections. */
class ProfileHomeFragment : Fragment(R.layout.pmc_fragment_profile_home) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment must be a child of ProfileFragment2: requireParentFragment throws when
        // there is no parent, and the cast fails under any other parent.
        val profile = requireParentFragment() as ProfileFragment2
        // Each row's tap goes through sections, which sets the back button and swaps the child
        // screen.
        ViewCompat.requireViewById<View>(view, R.id.profileHomeNewsletters)
            .setOnClickListener { profile.sections.invoke(ProfileSection.Newsletter) }
        ViewCompat.requireViewById<View>(view, R.id.profileHomeResetPassword)
            .setOnClickListener { profile.sections.invoke(ProfileSection.ResetPassword) }
    }
}

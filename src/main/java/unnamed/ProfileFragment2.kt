package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.telsanex.caminteresse.R

/**
 * The connect SDK's profile screen: a container for its sections, shown one at a time, and a back
 * button that leads from a section to the profile's home.
 */
class ProfileFragment2 : Fragment() {
    @JvmField
    val backButtonState = BackButtonState()

    val component: ProfileComponent
        get() = ProfileComponent((requireActivity() as OneTapView).getUiOrchestrator())

    /** Shows a section: [ProfileMenuAction] sets the back button and swaps the child screen. */
    val sections = ProfileMenuAction(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.pmc_fragment_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val back = ViewCompat.requireViewById<View>(view, R.id.profileSectionBack)
        back.setOnClickListener { sections.invoke(ProfileSection.Profile) }
        backButtonState.onChange = { back.isVisible = backButtonState.visible }
        if (savedInstanceState == null) {
            sections.invoke(BundleCompat.getSerializable(requireArguments(), "initialStep", ProfileSection::class.java))
        }
    }

    companion object {
        @JvmStatic
        fun showChild(owner: ProfileFragment2, fragment: Fragment, tag: String) {
            owner.childFragmentManager.beginTransaction().replace(R.id.profileSectionContainer, fragment, tag).commit()
        }
    }
}

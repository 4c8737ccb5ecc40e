/*
 * Drives a sign-in and sign-up flow by keeping the current ScreenState in a state flow, shared
 * with a BackStack, and swapping the matching fragment into uiContainer. Navigation calls end in
 * show methods that record the state and replace the fragment only when none with their tag is
 * attached. Connector screens are built at construction and initialised in the activity's
 * lifecycle scope. setProgressVisible forwards to progressView, which is also the delegate for
 * ActivityHostAware.
 */
package unnamed

import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.torvito.android.v4.model.ScreenState
import com.torvito.android.v4.ui.connector.ConnectorAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SignupOrchestrator(
    private val activity: FragmentActivity,
    private val progressView: ActivityHostAware,
    private val userInfo: UserInfo,
    private val analytics: Analytics,
    private val uiContainer: FrameLayout,
    private val connectors: List<ConnectorModule>,
    private val args: SignupArgs
) : Navigator, ActivityHostAware by progressView {
    /**
     * Admin arguments start on the admin sign-in screen and all others start on Home; this value
     * is what saveState stores.
     */
    private val screenState = MutableStateFlow<ScreenState>(
        if (args.isAdmin) ScreenState.AdminSignin
        else ScreenState.Home
    )

    private val connectorSelector = ConnectorSelector(connectors)
    private val backStack = BackStack(screenState, 5)
    /**
     * One screen is created per connector module, in list order, from its config.
     */
    val adapter = ConnectorAdapter(connectors.map { it.config().createScreen(activity, analytics, args.signupService) })

    init {
        // Initialisation runs in a coroutine tied to the activity lifecycle, so it may finish
        // after construction; entries that are neither connector type are skipped.
        activity.lifecycleScope.launch {
            adapter.forEach {
                when (it) {
                    is Connector -> it.init()
                    is Connector2 -> it.init(activity)
                    else -> Unit
                }
            }
        }
    }

    override fun setProgressVisible(visible: Boolean) = progressView.setProgressVisible(visible)

    override fun saveState(outData: Bundle) {
        outData.putParcelable("UI_ORCHESTRATOR_STATE", screenState.value)
        adapter.saveState(outData)
    }

    override fun restoreState(savedState: Bundle) {
        // Re-shows the saved screen through the same show methods, which set the state again; a
        // saved Custom state shows nothing here, and the adapter is restored afterwards.
        savedState.getParcelableCompat("UI_ORCHESTRATOR_STATE", ScreenState::class.java)?.let {
            when (it) {
                ScreenState.Signin -> showSignin()
                ScreenState.AdminSignin -> showSignin(true)
                ScreenState.Signup -> showSignup()
                is ScreenState.UserProfile -> showProfile()
                ScreenState.Home -> showHome()
                is ScreenState.Custom -> Unit
            }
        }
        adapter.restoreState(savedState)
    }

    fun navigateBack() {
        // AdminSignin goes through showScreen's Home branch, which may open the profile for a
        // connected session; Signin and Signup go straight to showHome, Custom returns to its
        // origin, and other states stay.
        screenState.value.let {
            when (it) {
                ScreenState.AdminSignin -> showScreen(ScreenState.Home)
                ScreenState.Signin, ScreenState.Signup -> showHome()
                is ScreenState.Custom -> showScreen(it.origin)
                else -> Unit
            }
        }
    }

    fun navigateTo(target: ScreenState) {
        screenState.value = target
        showScreen(screenState.value)
    }

    fun showCustomScreen(origin: ScreenState, tag: String, screen: Fragment) {
        // Storing the origin lets navigateBack return to it; the fragment is replaced without
        // checking its tag.
        screenState.value = ScreenState.Custom(origin)
        activity.supportFragmentManager.replaceFragment(uiContainer.id, screen, tag)
    }

    fun showProfile() {
        AnalyticsManager.logDebug("profile: ${args.profileStep}")
        screenState.value = ScreenState.UserProfile()

        with(activity.supportFragmentManager) {
            // The current connector is cast to ProfileConnector, and the profile fragment is added
            // only when it has a profileFragment and none tagged PMCProfile is attached; otherwise
            // only the state changes.
            connectorSelector.currentConnector()?.takeIf { (it as ProfileConnector).profileFragment != null }?.let {
                if (findFragmentByTag("PMCProfile") == null) {
                    val profileFragment = ProfileFragment2()
                    profileFragment.arguments = bundleOf(
                        "initialStep" to when (args.profileStep) {
                            "newsletters" -> ProfileSection.Newsletter
                            else -> ProfileSection.Profile
                        }
                    )
                    replaceFragment(uiContainer.id, profileFragment, "PMCProfile")
                }
            }
        }

        // Clearing the step means later calls open the profile section.
        args.profileStep = null
    }

    private fun showScreen(screen: ScreenState) {
        when (screen) {
            ScreenState.Signin -> showSignin()
            ScreenState.AdminSignin -> showSignin(true)
            ScreenState.Signup -> showSignup()
            is ScreenState.UserProfile -> showProfile()
            ScreenState.Home -> if (UserSession.getInstance().isConnected()) showProfile() else showHome()
            else -> Unit
        }
    }

    private fun showHome() {
        screenState.value = ScreenState.Home

        with(activity.supportFragmentManager) {
            if (findFragmentByTag("selector") == null) {
                val selectorFragment = SelectorFragment()
                args.extraDisplayConfig?.let {
                    selectorFragment.arguments = bundleOf("EXTRA_DISPLAY_CONFIG" to it)
                }
                replaceFragment(uiContainer.id, selectorFragment, "selector")
            }
        }
    }

    private fun showSignin(forAdmin: Boolean = false) {
        // Both sign-in states share the signin tag, so switching between them while that fragment
        // is attached keeps the existing one.
        val signinScreen = if (forAdmin) ScreenState.AdminSignin else ScreenState.Signin

        screenState.value = signinScreen

        with(activity.supportFragmentManager) {
            if (findFragmentByTag("signin") == null) {
                // The fragment is always built for the plain sign-in screen.
                replaceFragment(uiContainer.id, createAuthFragment(ScreenState.Signin), "signin")
            }
        }
    }

    private fun showSignup() {
        val signupScreen = ScreenState.Signup

        screenState.value = signupScreen

        with(activity.supportFragmentManager) {
            if (findFragmentByTag("signup") == null) {
                replaceFragment(uiContainer.id, createAuthFragment(signupScreen), "signup")
            }
        }
    }
}

package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.torvito.android.v4.model.ScreenState

/** The sign-up screen for [ScreenState.Signup], the sign-in screen for any other. */
fun createAuthFragment(screen: ScreenState): Fragment =
    ConnectorListFragment().apply { arguments = bundleOf("signIn" to (screen != ScreenState.Signup)) }

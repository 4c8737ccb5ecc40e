package unnamed

import androidx.fragment.app.FragmentActivity
import com.torvito.android.v4.model.SignupService

/** Builds a connector module's sign-in screen for the connect activity. */
interface ScreenFactory {
    fun createScreen(activity: FragmentActivity, analytics: Analytics, signupService: SignupService?): ConnectorScreen
}

package unnamed

import androidx.fragment.app.FragmentActivity
import com.torvito.android.v4.model.SignupService

class ConnectorScreenFactory constructor(
    val id: String,
    val userInfoController: UserInfoController,
    // Selects which connector screen this factory creates.
    val implementation: Int
) : ScreenFactory {
    override fun createScreen(
        activity: FragmentActivity,
        analytics: Analytics,
        signupService: SignupService?
    ): ConnectorScreen {
        // 0 gives SignupScreen and 1 gives ConnectorScreenB. Any other value, negatives included,
        // gives ConnectorScreenC.
        return when (implementation) {
            0 -> SignupScreen(this.id, activity, signupService, userInfoController, analytics)
            1 -> ConnectorScreenB(
                this.id, activity, signupService, userInfoController, analytics
            )
            else -> ConnectorScreenC(
                this.id, activity, signupService, userInfoController, analytics
            )
        }
    }
}

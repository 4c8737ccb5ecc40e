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
        // 0 gives EmailConnector and 1 gives ConnectorScreenB. Any other value, negatives included,
        // gives ShopConnectorItem.
        return when (implementation) {
            0 -> EmailConnector(this.id, activity, signupService, userInfoController, analytics)
            1 -> ConnectorScreenB(
                this.id, activity, signupService, userInfoController, analytics
            )
            else -> ShopConnectorItem(
                this.id, activity, signupService, userInfoController, analytics
            )
        }
    }
}

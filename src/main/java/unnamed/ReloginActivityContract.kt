/*
 * An activity-result contract that builds a connect intent for relogin and reads a token string
 * back from a successful result.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.torvito.android.v4.model.SignupService
import com.torvito.android.v4.ui.ExtraDisplayConfig

class ReloginActivityContract(private val accountHelper: AccountHelper) :
    ActivityContract<ReloginParams, String?>() {
    override fun createIntent(context: LaunchContext, reloginParams: ReloginParams): Intent {
        val email = reloginParams.email
        // The helper must be a DefaultAccountHelper whose pmc is a TorviToManager, or these casts
        // throw.
        val torviToManager =
            (accountHelper as DefaultAccountHelper).pmc as TorviToManager
        val forAdminAccess = reloginParams.forAdminAccess
        val signupService: SignupService? = reloginParams.signupService
        // For admin access, false is passed in place of the email and the intent is flagged with
        // RELOGIN_FOR_ADMIN_ACCESS; otherwise the email is passed.
        val intent = if (forAdminAccess) {
            torviToManager.createConnectIntent(context, false, signupService)
                .apply {
                    putExtra("RELOGIN_FOR_ADMIN_ACCESS", true)
                }
        } else {
            torviToManager.createConnectIntent(context, email, signupService)
        }
        // Both branches get the same display extra, built from the container name, vendor id and
        // publisher id.
        val extraDisplayConfig = ExtraDisplayConfig(reloginParams.containerName, reloginParams.vendorId,reloginParams.publisherId)
        intent.putExtra("EXTRA_DISPLAY_CONFIG", extraDisplayConfig)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        // Any code other than RESULT_OK, or a null intent, yields null, and an OK result with no
        // token extra also yields null.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.getStringExtra("token")
        } else {
            null
        }
    }
}

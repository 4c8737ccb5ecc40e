package unnamed

import com.torvito.android.v4.model.SignupService

/** What the re-login screen is opened with: the account's e-mail, or admin access, and how it is shown. */
class ReloginParams(
    val email: String?,
    val forAdminAccess: Boolean,
    val signupService: SignupService?,
    val containerName: String?,
    val vendorId: String?,
    val publisherId: String?,
)

package unnamed

import com.torvito.android.v4.model.SignupService

/** What a re-login from an article asks for: whose e-mail, for admin access or not, and how to show the selector. */
class ReloginParams(
    val email: String?,
    val forAdminAccess: Boolean,
    val signupService: SignupService?,
    val containerName: String?,
    val vendorId: String?,
    val publisherId: String?,
)

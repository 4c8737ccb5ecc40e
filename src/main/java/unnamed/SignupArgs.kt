package unnamed

import android.os.Parcelable
import com.torvito.android.v4.model.SignupService

/**
 * How the connect activity was opened: for an admin sign-in, straight into sign-up
 * ([fastConnect]), with a display config for the selector, on a profile step, for a service.
 */
class SignupArgs(
    val isAdmin: Boolean,
    val fastConnect: Boolean,
    val extraDisplayConfig: Parcelable?,
    var profileStep: String?,
    val signupService: SignupService?,
)

package unnamed

import androidx.lifecycle.ViewModel
import com.torvito.android.v4.model.SignupService

class SignupViewModel(
    val signupService: SignupService?,
    val repository: EmailAccountRepository,
) : ViewModel() {
    val connectionState = ConnectionStateFlow()

    /** The action the account API asked for after the last sign-up request. */
    var actionRequest: String? = null
}

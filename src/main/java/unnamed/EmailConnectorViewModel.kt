package unnamed

import androidx.lifecycle.ViewModel
import com.torvito.android.v4.model.SignupService
import com.torvito.android.v4.ui.connector.ConnectionState

class EmailConnectorViewModel internal constructor(
    val signupService: SignupService?,
    val repository: EmailAccountRepository,
    internal val userSessionUseCase: UserSessionUseCase,
) : ViewModel() {
    val connectionState = ConnectionStateFlow()

    /** Set by the connect screen; runs on a successful login, before the state is posted. */
    var onLoginSuccess: (ConnectionState.Success) -> Unit = {}
}

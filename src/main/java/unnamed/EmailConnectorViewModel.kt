package unnamed

import androidx.lifecycle.ViewModel
import com.torvito.android.v4.model.SignupService

class EmailConnectorViewModel(
    val signupService: SignupService?,
    val repository: EmailAccountRepository,
) : ViewModel() {
    val connectionState = ConnectionStateFlow()
}

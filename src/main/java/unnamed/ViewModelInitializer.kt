package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

/**
 * Makes a connector's view model on first use; kind picks the connector. 23: the e-mail
 * connector's, kept by its activity, over the account API client its controller is.
 */
class ViewModelInitializer(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        23 -> {
            val connector = target as EmailConnector
            val api = connector.navigator as AccountApiClient
            val factory = viewModelFactory {
                initializer {
                    val session = UserSessionUseCase(api, api, ConnectivityNetworkInfo(connector.activity))
                    EmailConnectorViewModel(connector.signupService, api, session)
                }
            }
            ViewModelProvider(connector.activity, factory)[EmailConnectorViewModel::class.java]
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}

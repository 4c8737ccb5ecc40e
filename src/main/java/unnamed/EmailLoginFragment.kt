package unnamed

import androidx.fragment.app.Fragment
import com.telsanex.caminteresse.R

/** Asks for an e-mail address and mails it a link to set a new password. */
class EmailLoginFragment : Fragment(R.layout.pmc_fragment_email_login) {
    /** The e-mail connector of the connect screen this is shown in; null outside one. */
    val dispatcherDelegate: Lazy<EmailConnector?> = lazy {
        ((activity as? OneTapView)?.getUiOrchestrator() as? SignupOrchestrator)?.adapter
            ?.filterIsInstance<EmailConnector>()?.firstOrNull()
    }
}

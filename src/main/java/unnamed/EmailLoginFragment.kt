/*
 * Password-reset screen. It prefills the address from the "Email" argument and gives the submit
 * button a kind-4 ClickHandler over the screen's views. When the fragment sits in a connect screen
 * that has an e-mail connector, it mirrors that connector's connection state as a message under
 * the form.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.telsanex.caminteresse.R
import com.torvito.android.v4.ui.connector.ConnectionState
import kotlinx.coroutines.launch

/** Asks for an e-mail address and mails it a link to set a new password. */
class EmailLoginFragment : Fragment(R.layout.pmc_fragment_email_login) {
    /** The e-mail connector of the connect screen this is shown in; null outside one. */
    val dispatcherDelegate: Lazy<EmailConnector?> = lazy {
        ((activity as? OneTapView)?.getUiOrchestrator() as? SignupOrchestrator)?.adapter
            ?.filterIsInstance<EmailConnector>()?.firstOrNull()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val views = EmailLoginViews(view)
        // Without the argument, the address field starts empty.
        arguments?.getString("Email")?.let(views.emailInput::setText)
        ViewCompat.requireViewById<View>(view, R.id.emailLoginSubmit).setOnClickListener(ClickHandler(4, this, views))
        val message = ViewCompat.requireViewById<TextView>(view, R.id.emailLoginMessage)
        // Outside a connect screen the message never changes, but the button has already been
        // given its handler.
        val connector = dispatcherDelegate.value ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection ends with the view's lifecycle, so a recreated view starts its own
            // collector. A link-sent state shows the confirmation, an error shows its reason or a
            // fallback text, and any other state clears the message.
            connector.connectionState.flow.collect { state ->
                message.text = when (state) {
                    is ConnectionState.RequestUserAction -> getString(R.string.pmc_email_form_link_sent)
                    is ConnectionState.Error -> state.reason ?: getString(R.string.pmc_email_form_failed)
                    else -> null
                }
            }
        }
    }
}

package unnamed

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.telsanex.caminteresse.R
import com.torvito.android.v4.ui.connector.ConnectionState
import kotlinx.coroutines.launch

/**
 * The e-mail form, in steps: the address first, then (to sign in) the password. Sign-up sends a
 * link to the address instead. Empty or malformed input is refused on its field, with no call.
 */
class ContactFormFragment : Fragment(R.layout.pmc_fragment_email_form) {
    private var step = EmailScreenOrigin.Email

    /** The current-password field, while the form changes the password. */
    var currentPasswordBinding: CurrentPasswordBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        step = EmailScreenOrigin.valueOf(args.getString("startScreen") ?: EmailScreenOrigin.Email.name)
        val isSignup = args.getBoolean("isSignup")
        val email = ViewCompat.requireViewById<EditText>(view, R.id.emailInput)
        requireActivity().intent.getStringExtra("EMAIL")?.let(email::setText)
        val password = ViewCompat.requireViewById<EditText>(view, R.id.passwordInput)
        val message = ViewCompat.requireViewById<TextView>(view, R.id.emailFormMessage)
        val connector = accountDispatcher()!!
        showStep(password)

        ViewCompat.requireViewById<Button>(view, R.id.emailFormContinue).setOnClickListener {
            val address = email.text.toString().trim()
            val error = emailError(address)
            when {
                error != null -> email.error = getString(error)
                isSignup -> connector.submitEmail(address)
                step == EmailScreenOrigin.Email -> {
                    step = EmailScreenOrigin.Password
                    showStep(password)
                }
                password.text.isEmpty() -> password.error = getString(R.string.pmc_email_form_required)
                else -> connector.viewModel.let { model ->
                    model.viewModelScope.launch { loginWithPassword(model, address, password.text.toString()) }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            connector.connectionState.flow.collect { state ->
                message.text = when (state) {
                    is ConnectionState.RequestUserAction -> getString(R.string.pmc_email_form_link_sent)
                    is ConnectionState.Error -> state.reason ?: getString(R.string.pmc_email_form_failed)
                    else -> null
                }
            }
        }
    }

    /** The connect screen's e-mail connector; null outside a connect screen. */
    fun accountDispatcher(): EmailConnector? =
        ((activity as? OneTapView)?.getUiOrchestrator() as? SignupOrchestrator)?.adapter
            ?.filterIsInstance<EmailConnector>()?.firstOrNull()

    fun changePassword(currentPassword: String, newPassword: String) {
        val model = accountDispatcher()?.viewModel ?: return
        model.viewModelScope.launch { changePassword(model, currentPassword, newPassword) }
    }

    private fun showStep(password: EditText) {
        password.visibility = if (step == EmailScreenOrigin.Password) View.VISIBLE else View.GONE
    }

    companion object {
        /** The message for a refused address, or null when it can be sent. */
        fun emailError(address: String): Int? = when {
            address.isEmpty() -> R.string.pmc_email_form_required
            !Patterns.EMAIL_ADDRESS.matcher(address).matches() -> R.string.pmc_email_form_invalid
            else -> null
        }
    }
}

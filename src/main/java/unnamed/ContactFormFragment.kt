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
import com.google.android.material.textfield.TextInputLayout
import com.telsanex.caminteresse.R
import com.torvito.android.v4.ui.connector.ConnectionState
import kotlinx.coroutines.launch

/**
 * The e-mail form, in steps on a flipper: the address, then the password (sign-in) or the name
 * (sign-up), then, to sign up, the address again; the last step says that a link was sent. Back
 * steps back (see [OnboardingBackCallback]). Empty or malformed input is refused on its field, with
 * no call. Opened by a password-reset link, it waits on the second step for the link's check, then
 * takes the new password twice ([layoutHolder], sent by [ClickHandler] kind 2) and says it is saved.
 */
class ContactFormFragment : Fragment(R.layout.pmc_fragment_email_form) {
    /** The current-password field, while the form changes the password. */
    var currentPasswordBinding: CurrentPasswordBinding? = null

    /** The new-password fields, while the form changes the password. */
    var layoutHolder: LayoutHolder? = null

    lateinit var onboardingBinding: OnboardingBackCallback
    var onboardingScroll: OnboardingScroll? = null
    var fieldLayouts: FieldLayouts? = null
    var emailFormViews: EmailFormViews? = null

    private var continueButton: Button? = null
    private var message: TextView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        val isSignup = args.getBoolean("isSignup")
        val reset = args.getString("startScreen") == EmailScreenOrigin.ResetPassword.name
        val email = ViewCompat.requireViewById<EditText>(view, R.id.emailInput)
        requireActivity().intent.getStringExtra("EMAIL")?.let(email::setText)
        val password = ViewCompat.requireViewById<EditText>(view, R.id.passwordInput)
        val name = ViewCompat.requireViewById<EditText>(view, R.id.nameInput)
        val confirm = ViewCompat.requireViewById<EditText>(view, R.id.confirmEmailInput)
        val secondLayout = ViewCompat.requireViewById<TextInputLayout>(view, if (isSignup) R.id.nameLayout else R.id.passwordLayout)
        ViewCompat.requireViewById<View>(view, R.id.passwordLayout).visibility = if (isSignup) View.GONE else View.VISIBLE
        secondLayout.visibility = if (reset) View.GONE else View.VISIBLE
        message = ViewCompat.requireViewById(view, R.id.emailFormMessage)
        continueButton = ViewCompat.requireViewById(view, R.id.emailFormContinue)
        onboardingScroll = OnboardingScroll(view)
        fieldLayouts = FieldLayouts(secondLayout, ViewCompat.requireViewById(view, R.id.confirmEmailLayout))
        if (isSignup) emailFormViews = EmailFormViews(view)
        onboardingBinding = OnboardingBackCallback(this).also { it.binding = OnboardingBinding(view) }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onboardingBinding)
        if (args.getString("startScreen") == EmailScreenOrigin.Password.name || reset) onboardingBinding.advanceProgress()
        val connector = accountDispatcher()!!

        continueButton!!.setOnClickListener {
            val address = email.text.toString().trim()
            when (onboardingBinding.binding.viewFlipper.displayedChild) {
                0 -> emailError(address)?.let { email.error = getString(it) } ?: onboardingBinding.advanceProgress()
                1 -> when {
                    isSignup && name.text.isNullOrBlank() -> secondLayout.error = getString(R.string.pmc_email_form_required)
                    isSignup -> onboardingBinding.advanceProgress()
                    password.text.isEmpty() -> secondLayout.error = getString(R.string.pmc_email_form_required)
                    else -> connector.viewModel.let { model ->
                        model.viewModelScope.launch { loginWithPassword(model, address, password.text.toString()) }
                    }
                }
                2 -> if (confirm.text.toString().trim() != address) {
                    fieldLayouts!!.primaryLayout.error = getString(R.string.pmc_error_emails_differ)
                } else {
                    connector.viewModel.let { model ->
                        model.viewModelScope.launch { signupWithName(model, address, name.text.toString().trim()) }
                    }
                }
            }
        }

        if (reset) {
            ViewCompat.requireViewById<View>(view, R.id.confirmEmailLayout).visibility = View.GONE
            ViewCompat.requireViewById<View>(view, R.id.currentPasswordLayout).visibility = View.GONE
            ViewCompat.requireViewById<View>(view, R.id.changePasswordForm).visibility = View.VISIBLE
            ViewCompat.requireViewById<TextView>(view, R.id.emailFormDone).setText(R.string.pmc_password_saved)
            layoutHolder = LayoutHolder(view).also { continueButton!!.setOnClickListener(ClickHandler(2, it, this)) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            connector.connectionState.flow.collect { state ->
                message!!.text = when (state) {
                    is ConnectionState.RequestUserAction -> if (reset) null else getString(R.string.pmc_email_form_link_sent)
                    is ConnectionState.Error -> state.reason ?: getString(R.string.pmc_email_form_failed)
                    else -> null
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { PageLoadCoroutine(this@ContactFormFragment)() }
    }

    /** The connect screen's e-mail connector; null outside a connect screen. */
    fun accountDispatcher(): EmailConnector? =
        ((activity as? OneTapView)?.getUiOrchestrator() as? SignupOrchestrator)?.adapter
            ?.filterIsInstance<EmailConnector>()?.firstOrNull()

    fun getNavigationHost(): OneTapView = requireActivity() as OneTapView

    fun changePassword(currentPassword: String, newPassword: String) {
        val model = accountDispatcher()?.viewModel ?: return
        model.viewModelScope.launch { changePassword(model, currentPassword, newPassword) }
    }

    fun setFormEnabled(enabled: Boolean) {
        continueButton?.isEnabled = enabled
    }

    /** A new step starts without the last one's message; the last step has nothing to continue. */
    fun onStepChanged() {
        message?.text = null
        val flipper = onboardingBinding.binding.viewFlipper
        continueButton?.visibility = if (flipper.displayedChild == flipper.childCount - 1) View.GONE else View.VISIBLE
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

/*
 * Builds the email sign-up and sign-in button views, sends deep-link action tokens either to
 * magic-link login or to password reset, and opens the sign-in screen through the activity's
 * orchestrator. The view model is created lazily the first time viewModel or connectionState is
 * read, and each email, login or reset call runs as a coroutine on its scope. Building the
 * connector launches observeConnector on the activity's lifecycle scope. After that, the object
 * holds only the listener and host references.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.torvito.android.v4.model.ActionToken
import com.torvito.android.v4.model.ScreenState
import com.torvito.android.v4.model.SignupService
import com.telsanex.caminteresse.R

import kotlinx.coroutines.launch

class EmailConnector(
    override val id: String,
    val activity: FragmentActivity,
    val signupService: SignupService?,
    val navigator: UserInfoController,
    private val analytics: Analytics,
): ConnectorScreen, ListenableConnector {

    var listener: ConnectorListener? = null
    var host: ConnectorHost? = null

    /**
     * ViewModelInitializer receives this connector; the getter below casts each value it yields,
     * so any other type throws ClassCastException.
     */
    private val viewModelLazy = lazy(ViewModelInitializer(this, 23))

    val viewModel: EmailConnectorViewModel
        get() = viewModelLazy.value as EmailConnectorViewModel

    fun accountViewModel(): EmailConnectorViewModel = viewModel

    /**
     * Reading this builds the view model if nothing has read it before.
     */
    override val connectionState: ConnectionStateFlow
        get() = viewModel.connectionState

    init {
        // Inside launch, this is the coroutine scope, so the connector has to be passed as
        // this@EmailConnector.
        activity.lifecycleScope.launch {
            observeConnector(this@EmailConnector)
        }
    }

    /**
     * Inflates without attaching to parentView, then requires four ids in a fixed order. The first
     * id for which t34.D gives null ends up in the exception message. For example, if the end
     * separator resolves but the start separator does not, missingId is buttonLoginSeparatorStart.
     */
    override fun createView(layoutInflater: LayoutInflater, parentView: LinearLayoutCompat): View {
        val view = layoutInflater.inflate(R.layout.pmc_view_email_signup_connector, parentView, false)
        // The id last checked names the missing view in the error
        var missingId = R.id.buttonLoginSeparatorEnd
        if (t34.D(view, R.id.buttonLoginSeparatorEnd) != null) {
            missingId = R.id.buttonLoginSeparatorStart
            if (t34.D(view, R.id.buttonLoginSeparatorStart) != null) {
                missingId = R.id.buttonLoginTextSeparator
                if (t34.D(view, R.id.buttonLoginTextSeparator) != null) {
                    missingId = R.id.buttonSignUpWithEmail
                    val button = t34.D(view, R.id.buttonSignUpWithEmail)
                    if (button != null) {
                        // The inflated root must be a LinearLayoutCompat, or this cast throws
                        // ClassCastException.
                        val root = view as LinearLayoutCompat
                        // The sign-up button gets listener variant 1; the sign-in view uses 0.
                        button.setOnClickListener(EmailButtonClickListener(this, 1))
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Same checks as createView, for the sign-in layout and its own button.
     */
    override fun createDetachedView(layoutInflater: LayoutInflater, parentView: LinearLayoutCompat): View {
        val view = layoutInflater.inflate(R.layout.pmc_view_email_signin_connector, parentView, false)
        // The id last checked names the missing view in the error
        var missingId = R.id.buttonLoginSeparatorEnd
        if (t34.D(view, R.id.buttonLoginSeparatorEnd) != null) {
            missingId = R.id.buttonLoginSeparatorStart
            if (t34.D(view, R.id.buttonLoginSeparatorStart) != null) {
                missingId = R.id.buttonLoginTextSeparator
                if (t34.D(view, R.id.buttonLoginTextSeparator) != null) {
                    missingId = R.id.buttonSignInWithEmail
                    val button = t34.D(view, R.id.buttonSignInWithEmail)
                    if (button != null) {
                        val root = view as LinearLayoutCompat
                        // Variant 0 marks the sign-in button, against 1 in createView.
                        button.setOnClickListener(EmailButtonClickListener(this, 0))
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Compares the token host with two string resources. It returns true as soon as the work is
     * launched, before it finishes, and returns false for any other host so the caller can try
     * elsewhere.
     */
    override fun handleAction(actionToken: ActionToken): Boolean {
        return when (actionToken.host) {
            activity.getString(R.string.pmc_deeplink_host_connect) -> {
                analytics.trackLoginMethod(activity, "MagicLink")
                val viewModel = viewModel
                val token = actionToken.token
                // Running on viewModelScope keeps the login going for the life of the view model,
                // not this call.
                viewModel.viewModelScope.launch {
                    viewModel.loginWithActionToken(token)
                }
                true
            }
            activity.getString(R.string.pmc_deeplink_host_reset_password) -> {
                AnalyticsManager.trackEvent("account", "login", "send-reset-password", "1")
                val viewModel = viewModel
                val token = actionToken.token
                viewModel.viewModelScope.launch {
                    resetPassword(viewModel, token)
                }
                // The sign-in screen opens at once, without waiting for the reset request to
                // finish.
                showSignInScreen(EmailScreenOrigin.ResetPassword, false)
                true
            }
            else -> false
        }
    }

    /**
     * Nothing is kept across state save and restore; everything comes from the view model.
     */
    override fun restoreState(bundle: Bundle) { /* no-op */ }
    override fun saveState(bundle: Bundle) { /* no-op */ }

    override fun show() {
        // No specific UI element to show
    }

    fun submitEmail(email: String) {
        val viewModel = viewModel
        viewModel.viewModelScope.launch {
            signupWithEmail(viewModel, email)
        }
    }

    /**
     * The activity is cast without a check and throws if it is not a OneTapView. Nothing is shown
     * only when the orchestrator is null; an orchestrator of another type throws.
     */
    fun showSignInScreen(origin: EmailScreenOrigin, isSignup: Boolean) {
        ((activity as OneTapView?)?.getUiOrchestrator() as SignupOrchestrator?)?.let { orchestrator ->
            val screenId = ScreenState.Signin
            val screen = ContactFormFragment()
            // Passes origin.name and the sign-up flag under the keys startScreen and isSignup.
            screen.arguments = bundleOf("startScreen" to origin.name, "isSignup" to isSignup)
            orchestrator.showCustomScreen(screenId, "EmailUIConnector", screen)
        }
    }
}

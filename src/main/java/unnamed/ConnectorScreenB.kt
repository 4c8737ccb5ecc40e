/*
 * The sign-up and sign-in flows get the same inflated Facebook button and differ only in the flag
 * given to its click listener. The fallback launcher is registered while the object is built, so
 * this connector has to be created during the activity's setup. Its result reaches the lazily
 * created callback manager after the login callback is registered. Saving, restoring, showing and
 * deep-link handling do nothing here.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.google.android.material.button.MaterialButton
import com.telsanex.caminteresse.R
import com.torvito.android.v4.model.ActionToken
import com.torvito.android.v4.model.SignupService

/**
 * The Facebook sign-in on the connect screen: its button logs in through Facebook's login manager,
 * or, on a TV, through [fallbackLauncher]; [FacebookLoginCallback] opens the account session.
 */
class ConnectorScreenB(
    override val id: String,
    val activity: FragmentActivity,
    val signupService: SignupService?,
    val userInfoController: UserInfoController,
    val tracker: Analytics,
) : ConnectorScreen {
    override val connectionState = ConnectionStateFlow()

    /**
     * Lazy, so the Facebook callback manager is built only when first read.
     */
    val callbackManager = lazy { CallbackManager.Factory.create() }

    val loginManager = lazy { LoginManager.getInstance() }

    /** Registered while the activity is set up, as registerForActivityResult requires. */
    val fallbackLauncher = activity.registerForActivityResult(FacebookFallbackContract()) { result ->
        loginManager.value.registerCallback(callbackManager.value, FacebookLoginCallback(this))
        // The activity result is replayed under Facebook's login request code, the code the login
        // manager's callback registered just above is keyed to.
        callbackManager.value.onActivityResult(CallbackManagerImpl.LOGIN_REQUEST_CODE, result.resultCode, result.data)
    }

    override fun createView(layoutInflater: LayoutInflater, parentView: LinearLayoutCompat): View =
        inflateButton(layoutInflater, parentView, false)

    override fun createDetachedView(layoutInflater: LayoutInflater, parentView: LinearLayoutCompat): View =
        inflateButton(layoutInflater, parentView, true)

    /**
     * The view is inflated without being attached to parentView, so the caller adds it.
     */
    private fun inflateButton(layoutInflater: LayoutInflater, parentView: LinearLayoutCompat, isLoginFlow: Boolean) =
        (layoutInflater.inflate(R.layout.pmc_view_facebook_connector, parentView, false) as MaterialButton).apply {
            // isLoginFlow is false for the sign-up button and true for the sign-in button.
            setOnClickListener(LoginButtonClickListener(this@ConnectorScreenB, isLoginFlow, 0))
        }

    override fun handleAction(actionToken: ActionToken): Boolean = false

    override fun saveState(bundle: Bundle) {}

    override fun restoreState(bundle: Bundle) {}

    override fun show() {}

    companion object {
        /**
         * The Facebook read permissions named for this connector: e-mail and public profile.
         */
        val PERMISSIONS = listOf("email", "public_profile")
    }
}

/*
 * Offers Google one-tap sign-in as a connector screen. createView and createDetachedView inflate a
 * button only when Google Play services is available, and each starts a sign-in request straight
 * away. Clicking the button starts another request. The SignInClient task reports to
 * successListener and failureListener, and the result launchers report to other
 * GoogleSignInCallback modes. A resulting token reaches handleGoogleToken, which either signs in
 * within the activity's lifecycle scope or reports an error.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.button.MaterialButton
import com.torvito.android.v4.model.ActionToken
import com.torvito.android.v4.model.SignupService
import com.torvito.android.v4.ui.connector.ConnectionState
import com.telsanex.caminteresse.R

class GoogleSignInConnector(
    override val id: String,
    val activity: FragmentActivity,
    val signupService: SignupService,
    val sessionStore: UserInfoController,
    val analytics: Analytics,
    serverClientId: String,
    val sessionHolder: LazyValue<*>,
    val signInClient: SignInClient
) : ConnectorScreen {

    var errorListener: TaskCallback? = null
    /**
     * Built once from serverClientId, so the ID token is issued for that server. Passing false to
     * setFilterByAuthorizedAccounts offers every account on the device, not only ones that signed
     * in before.
     */
    val googleOptions=BeginSignInRequest.GoogleIdTokenRequestOptions.builder().setSupported(true).setServerClientId(serverClientId).setFilterByAuthorizedAccounts(false).build()

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so this connector
     * has to be built while the activity is still being created.
     */
    val googleLauncher= activity.registerForActivityResult(SignInResultContract(2), GoogleSignInCallback(this, 0))

    val intentLauncher = activity.registerForActivityResult(IntentSenderContract(), GoogleSignInCallback(this, 1))

    val viewLazy= LazyFactory.createDefaultLazy(LazyInitializer(this, 28))

    override val connectionState = ConnectionStateFlow()

    override fun createView(layoutInflater: LayoutInflater, parentView: LinearLayoutCompat): View? =

        createGoogleButton(layoutInflater, parentView,false)?.apply {
            // On creation, sign-in asks only for an ID token. Clicks on this button also pass
            // false.
            startSignIn(false)
        }

    val successListener = GoogleSignInCallback(this, 2)

    val failureListener = GoogleSignInCallback(this, 3)

    override fun createDetachedView(layoutInflater: LayoutInflater, parentView: LinearLayoutCompat): View? =
        createGoogleButton(layoutInflater, parentView,true)?.apply {
            // Unlike createView, clicks on this detached button pass true, so they also request
            // saved passwords.
            startSignIn(false)
        }


    override fun handleAction(actionToken: ActionToken): Boolean {
        // Returning false leaves every action token unhandled here.
        return false
    }

    override fun saveState(bundle: Bundle) {
    }

    override fun restoreState(bundle: Bundle) {
    }

    fun createGoogleButton(inflater: LayoutInflater, parent: LinearLayoutCompat,skipSilent:Boolean): MaterialButton? {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(activity)

        // Without Play services no button is made and null is returned, so this connector shows
        // nothing.
        return if (resultCode == ConnectionResult.SUCCESS) {
            // The layout's root must be a MaterialButton, or the cast below throws.
            val view = inflater.inflate(R.layout.pmc_view_google_connector, parent, false)
                ?: throw NullPointerException("rootView")
            (view as MaterialButton).apply {
                setOnClickListener {
                    startSignIn(skipSilent)
                }
            }
        } else {
            null
        }
    }

    override fun show() {
    }

    fun handleGoogleToken(token:String?) {
        // A null token is not retried. It becomes an Error state plus a one-tap error callback,
        // both with the same message.
        if (token != null) {
            CoroutineUtils.launch(LifecycleScopes.lifecycleScope(activity), null, null, GoogleTokenSignIn(this, token, null), 3)
        } else {
            connectionState.update(ConnectionState.Error("Google login failed : token is null"))

            errorListener?.onOneTapError("Google login failed : token is null")
        }
    }

    fun startSignIn(skipSilent:Boolean) {
        // skipSilent adds password options to the ID-token options. Auto-select is off in both
        // cases, so no account is picked without the user.
        val request = if(skipSilent) {
            BeginSignInRequest.Builder()
                .setPasswordRequestOptions(
                    BeginSignInRequest.PasswordRequestOptions.builder()
                        .setSupported(true)
                        .build()
                )
                .setGoogleIdTokenRequestOptions(
                    googleOptions
                )
                .setAutoSelectEnabled(false)
                .build()
        } else {
            BeginSignInRequest.Builder()
                .setGoogleIdTokenRequestOptions(
                    googleOptions
                )
                .setAutoSelectEnabled(false)
                .build()
        }
        val signInTask=
            signInClient
                .beginSignIn(request)

        // Registering with the activity ties the listeners to it, and the Tasks API drops them
        // when the activity stops.
        signInTask
            .addOnSuccessListener(activity, successListener)
            .addOnFailureListener(
                activity, failureListener
            )
    }

}

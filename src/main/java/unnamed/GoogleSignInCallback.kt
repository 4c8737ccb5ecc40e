package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.torvito.android.v4.ui.connector.ConnectionState

/**
 * The Google connector's callbacks, one class for four kinds: 0 the account picker's result,
 * 1 the one-tap result, 2 a one-tap request that can be shown (it is launched), 3 one that can't.
 * A result without an id token reaches [GoogleSignInConnector.handleGoogleToken] as null.
 */
class GoogleSignInCallback(private val connector: GoogleSignInConnector, private val kind: Int) :
    ActivityResultCallback<ActivityResult>, OnSuccessListener<BeginSignInResult>, OnFailureListener {

    override fun onActivityResult(result: ActivityResult) {
        val token = when (kind) {
            0 -> runCatching { GoogleSignIn.getSignedInAccountFromIntent(result.data).result?.idToken }.getOrNull()
            else -> runCatching { connector.signInClient.getSignInCredentialFromIntent(result.data).googleIdToken }.getOrNull()
        }
        connector.handleGoogleToken(token)
    }

    override fun onSuccess(result: BeginSignInResult) {
        connector.intentLauncher.launch(IntentSenderRequest.Builder(result.pendingIntent.intentSender).build())
    }

    override fun onFailure(e: Exception) {
        connector.connectionState.update(ConnectionState.Error(e.message))
    }
}

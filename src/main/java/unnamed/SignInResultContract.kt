package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.signin.GoogleSignInClient

/**
 * The sign-in contracts of the connect screens, one class for several kinds: kind 2 opens the Google
 * account picker of a [GoogleSignInClient] and hands back its result as is.
 */
class SignInResultContract(private val kind: Int) : ActivityResultContract<Any?, ActivityResult>() {
    override fun createIntent(context: Context, input: Any?): Intent = when (kind) {
        2 -> (input as GoogleSignInClient).signInIntent
        else -> throw IllegalArgumentException("kind $kind")
    }

    override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
}

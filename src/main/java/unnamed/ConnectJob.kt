/*
 * Suspends until the Google connector reports success, then returns the session's token to the
 * caller as a result and closes the activity.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.torvito.android.v4.ui.connector.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/** Waits for the Google connector's sign-in to succeed, then ends the screen with the session's token. */
class ConnectJob(
    private val connector: GoogleSignInConnector,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // first suspends until a Success state arrives on the flow, so the cast that follows
        // cannot fail.
        val success = connector.connectionState.flow.first { it is ConnectionState.Success } as ConnectionState.Success
        // Puts the session's token in the token extra, or the access token when the session has
        // none.
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("token", success.session.token?.token ?: success.accessToken))
        activity.finish()
    }
}

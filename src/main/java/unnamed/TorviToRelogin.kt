package unnamed

import android.content.Context
import android.content.Intent
import com.torvito.android.v4.model.SignupService

/** The connect intent for signing in again as [email]. */
fun TorviToManager.createConnectIntent(context: Context, email: String?, signupService: SignupService?): Intent =
    createConnectIntent(context, false, signupService).putExtra("EMAIL", email)

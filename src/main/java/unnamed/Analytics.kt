package unnamed

import android.content.Context

/** The connect screen's tracking of sign-in, sign-up and paywall views. */
interface Analytics {
    fun trackSignIn(context: Context, method: String)

    fun trackSignUp(context: Context, method: String)

    fun trackLoginMethod(context: Context, method: String)

    fun trackPaywallView(isDetail: Boolean)
}

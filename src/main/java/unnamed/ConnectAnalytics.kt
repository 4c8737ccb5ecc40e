/*
 * Sends each connect-screen action as an analytics event in the connect category, with the sign-in
 * method or the paywall kind as its label.
 */
package unnamed

import android.content.Context

/** The connect screens' tracking, sent as events through the app's analytics. */
class ConnectAnalytics : Analytics {
    /**
     * The context argument goes unused by all three sign-in events.
     */
    override fun trackSignIn(context: Context, method: String) =
        AnalyticsManager.trackEvent(CATEGORY, "sign_in", method, null)

    override fun trackSignUp(context: Context, method: String) =
        AnalyticsManager.trackEvent(CATEGORY, "sign_up", method, null)

    override fun trackLoginMethod(context: Context, method: String) =
        AnalyticsManager.trackEvent(CATEGORY, "login_method", method, null)

    /**
     * A paywall shown in detail is labelled detail; any other is labelled list.
     */
    override fun trackPaywallView(isDetail: Boolean) =
        AnalyticsManager.trackEvent(CATEGORY, "paywall_view", if (isDetail) "detail" else "list", null)

    private companion object {
        const val CATEGORY = "connect"
    }
}

/*
 * Declares what screens ask of the tracker: page hits, events, user attributes, account state,
 * legal pages and bundled event requests.
 */
package unnamed

import android.content.Context

interface AnalyticsTracker {
    fun trackPage(pageHitId: String)

    fun track(eventCategory: String, eventAction: String, eventLabel: String, eventValue: String?)

    fun setUserAttributes(userAttribute: UserAttributeContainer)

    fun openContactPage(context: Context)

    fun openTermsPage(context: Context)

    fun openPrivacyPage(context: Context)

    fun openCmpPage(context: Context)

    /**
     * connected tells the tracker whether the account is signed in; the other three values may be
     * null.
     */
    fun setAccountConnected(webId: String?, identifier: String?, firstName: String?, connected: Boolean)

    fun trackScreenView(pageContainer: PageContainer)

    fun dispatchEventContainer(eventContainer: AnalyticsRequest)
}

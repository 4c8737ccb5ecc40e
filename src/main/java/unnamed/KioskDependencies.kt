/*
 * Late-set slots for the kiosk's helpers; reading any before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package unnamed

class KioskDependencies {
    lateinit var trackingHelper: TrackingHelper
    lateinit var kioskViewModelFactory: KioskViewModelFactory
    lateinit var issueClickListener: IssueClickListener
    lateinit var issuesListInitializer: IssuesListInitializer
}

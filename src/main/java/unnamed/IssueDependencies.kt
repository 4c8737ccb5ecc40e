/*
 * Privately holds a tracking helper and an issue view-model factory.
 */
package unnamed

class IssueDependencies(
    private val trackingHelper: TrackingHelper,
    private val issueViewModelFactory: IssueViewModelFactory
)

/*
 * Holds an event tracker, local storage and a review controller; no public members.
 */
package unnamed

class ReviewCoordinator(
    private val eventTracker: EventTracker,
    private val localStorage: LocalStorage,
    private val reviewController: ReviewController
)

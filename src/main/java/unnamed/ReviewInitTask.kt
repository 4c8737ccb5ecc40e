/*
 * Creates Play's ReviewManager for the review's activity, stores it on the InAppReview, requests
 * the ReviewInfo and stores that too, then launches the review flow.
 */
package unnamed

import com.google.android.play.core.review.ReviewManagerFactory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

/** Asks Play for the review info and, once it has it, starts the review flow. */
class ReviewInitTask(
    private val review: InAppReview,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val manager = ReviewManagerFactory.create(review.activity)
        review.reviewManager = manager
        // On failure the catch logs and returns before the assignment, so reviewInfo keeps its
        // earlier value and launchReviewFlow is not called. Coroutine cancellation is an Exception
        // as well, so it takes this path.
        review.reviewInfo = try {
            manager.requestReviewFlow().await()
        } catch (e: Exception) {
            review.log("Review info request failed: %s", e.message)
            return
        }
        review.launchReviewFlow()
    }
}

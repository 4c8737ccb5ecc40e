/*
 * On a failed review task, logs the exception's message through the InAppReview; kind is ignored.
 */
package unnamed

import com.google.android.gms.tasks.OnFailureListener

class ReviewFailureListener(
    private val review: InAppReview,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        review.log("In-app review flow failed: %s", e.message)
    }
}

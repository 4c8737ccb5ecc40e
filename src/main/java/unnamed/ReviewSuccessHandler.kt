/*
 * On a successful review task, logs that the flow finished; kind is ignored.
 */
package unnamed

import com.google.android.gms.tasks.OnSuccessListener

class ReviewSuccessHandler(
    private val review: InAppReview,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : OnSuccessListener<Void> {

    override fun onSuccess(result: Void?) {
        review.log("In-app review flow finished")
    }
}

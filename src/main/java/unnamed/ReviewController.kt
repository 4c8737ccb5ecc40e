/*
 * Holds a review prompt and a ReviewConfig privately; it exposes no members.
 */
package unnamed

class ReviewController(private val reviewPrompt: ReviewPrompt, private val reviewConfig: ReviewConfig)

/*
 * Suspends for the owner's configured delay, then passes all three holders to
 * VisibilityController.applyVisibility.
 */
package unnamed

public suspend fun delayedTaskCoroutine(
    owner: VisibilityController,
    first: VisibilityHolder,
    second: VisibilityHolder,
    third: VisibilityHolder,
) {
    pauseFor(owner.delayMillis)
    VisibilityController.applyVisibility(first, second, third)
}

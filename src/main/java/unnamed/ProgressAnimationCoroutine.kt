/*
 * Suspends until the owner's animator tweens to zero with default easing.
 */
package unnamed

suspend fun ProgressOwner.runProgressAnimation() {
    animator.animateTo(0F, tweenSpec(150, AnimationEasing.DEFAULT))
}

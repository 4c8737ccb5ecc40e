/*
 * Suspending block that animates the host's animatable to 0 with a spring spec, and resumes its
 * caller only once CoroutineUtils.animateTo returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class AnimationCoroutine(private val host: AnimationHost) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val animatable = host.animatable

        val target = 0.0f

        // spring with stiffness 400 and a visibility threshold of 0.5
        val animationSpec = CoroutineUtils.spring(
            400.0f,
            0.5f,
            1
        )

        CoroutineUtils.animateTo(animatable, target, animationSpec)
    }
}

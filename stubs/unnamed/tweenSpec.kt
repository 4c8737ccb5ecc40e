// Stands in for the obfuscated name of Compose animation-core's tween().
package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

fun tweenSpec(durationMillis: Int, easing: Easing): TweenSpec<Float> = tween(durationMillis, easing = easing)

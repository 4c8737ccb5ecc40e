// Stands in for the obfuscated Compose animation-core easings; DEFAULT is its FastOutSlowInEasing.
package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

object AnimationEasing {
    val DEFAULT: Easing = FastOutSlowInEasing
}

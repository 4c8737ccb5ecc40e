// Stands in for the obfuscated Compose holder of the Animatable that AnimationCoroutine settles.
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

interface AnimationHost {
    val animatable: Animatable<Float, AnimationVector1D>
}

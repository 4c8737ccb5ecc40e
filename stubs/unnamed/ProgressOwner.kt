// Stands in for the obfuscated Compose holder of the progress Animatable that
// runProgressAnimation drives.
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

interface ProgressOwner {
    val animator: Animatable<Float, AnimationVector1D>
}

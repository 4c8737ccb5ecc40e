// Stands in for the shrunk holder of Compose's packed colour constants: UNSPECIFIED is
// Color.Unspecified's packed value.
package unnamed

import androidx.compose.ui.graphics.Color

object ColorValue {
    val UNSPECIFIED: Long = Color.Unspecified.value.toLong()
}

// Stands in for the obfuscated boxing of Compose's Color; hands on to Color(Long).
package unnamed

import androidx.compose.ui.graphics.Color

fun gb1(color: Long): Color = Color(color)

// Stands in for Compose's Box measure policy as its placement block reads it: the alignment of
// the box's children.
package unnamed

import androidx.compose.ui.Alignment

class ScrollConfig(val value: Alignment)

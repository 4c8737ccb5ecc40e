// Stands in for Compose's Modifier.Companion (the empty modifier) under the shrunk name that Java
// copies reach as ModifierRoot.INSTANCE.
package unnamed

import androidx.compose.ui.Modifier

object ModifierRoot : Modifier by Modifier

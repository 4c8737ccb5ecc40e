// Stands in for Compose's Density under the shrunk name that the copied LayoutStrategy takes.
package unnamed;

import androidx.compose.ui.unit.Density;

public interface LayoutDensity extends Density {
}

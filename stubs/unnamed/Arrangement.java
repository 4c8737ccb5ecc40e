// Stands in for foundation-layout's Arrangement.Horizontal as the copied LayoutStrategy implements
// it under its shrunk name (Java can't override the library's name-mangled Dp getter).
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface Arrangement {
    float getSpacing();

    void arrange(LayoutDensity density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);
}

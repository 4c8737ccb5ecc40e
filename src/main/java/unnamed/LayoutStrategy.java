/*
 * Arrangement that positions children through one of two helpers, chosen by mode and layout
 * direction. Mode 6 calls arrangeSpaced for left-to-right and arrangeNoSpacing for right-to-left;
 * every other mode swaps them. Spacing is always 0 and the text form is always empty.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class LayoutStrategy implements Arrangement {
    public final int mode;

    public LayoutStrategy(int mode) {
        this.mode = mode;
    }

    @Override
    public final float getSpacing() {
        // Both branches return 0, so the spacing does not depend on mode.
        switch (this.mode) {
            case 6:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final void arrange(LayoutDensity density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        LayoutDirection ltrRtl = LayoutDirection.Ltr;
        // Only Ltr counts as left-to-right; Rtl takes the else branch, where the last helper
        // argument is true instead of false.
        switch (this.mode) {
            case 6:
                if (layoutDirection == ltrRtl) {
                    ArrangementHelper.arrangeSpaced(totalSize, sizes, outPositions, false);
                    break;
                } else {
                    ArrangementHelper.arrangeNoSpacing(sizes, outPositions, true);
                    break;
                }
            default:
                if (layoutDirection == ltrRtl) {
                    ArrangementHelper.arrangeNoSpacing(sizes, outPositions, false);
                    break;
                } else {
                    ArrangementHelper.arrangeSpaced(totalSize, sizes, outPositions, true);
                    break;
                }
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 6:
                return "";
            default:
                return "";
        }
    }
}

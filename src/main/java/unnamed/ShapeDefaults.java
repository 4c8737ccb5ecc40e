/*
 * Holds an elevation of 30 and two modifiers, built once when the class loads by passing the root
 * Modifier and a DrawShapeBlock to androidx.compose.ui.draw.a.a. The high modifier uses kind 0 and
 * the low one kind 1.
 */
package unnamed;

public abstract class ShapeDefaults {
    public static final float ELEVATION_DP;
    public static final androidx.compose.ui.Modifier highElevationModifier;
    public static final androidx.compose.ui.Modifier lowElevationModifier;

    static {
        ELEVATION_DP = (float) 30;
        ModifierRoot root = ModifierRoot.INSTANCE;
        highElevationModifier = androidx.compose.ui.draw.a.a(root, new DrawShapeBlock(0));
        lowElevationModifier = androidx.compose.ui.draw.a.a(root, new DrawShapeBlock(1));
    }
}

/*
 * Builds once, at class load, a lookup from FillMode ordinals to the branch numbers used by switch
 * code.
 */
package unnamed;

/** Maps enum ordinals to switch branch indices. */
public abstract class FillModeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[FillMode.values().length];
        // A NoSuchFieldError while resolving the constant is swallowed, which leaves that slot at
        // 0.
        try {
            FillMode mode = FillMode.FILL;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FillMode mode = FillMode.FILL;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

// Stands in for foundation-layout's Arrangement.placeRightOrBottom / placeLeftOrTop (internal
// there): lays the sizes end to end from the end or from the start, optionally in reverse order.
package unnamed;

public final class ArrangementHelper {
    private ArrangementHelper() {
    }

    public static void arrangeSpaced(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
        int consumed = 0;
        for (int size : sizes) {
            consumed += size;
        }
        place(totalSize - consumed, sizes, outPositions, reverse);
    }

    public static void arrangeNoSpacing(int[] sizes, int[] outPositions, boolean reverse) {
        place(0, sizes, outPositions, reverse);
    }

    private static void place(int start, int[] sizes, int[] outPositions, boolean reverse) {
        int current = start;
        for (int i = 0; i < sizes.length; i++) {
            int index = reverse ? sizes.length - 1 - i : i;
            outPositions[index] = current;
            current += sizes[index];
        }
    }
}

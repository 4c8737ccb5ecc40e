/*
 * Holds an observable Compose state with the window of indexes around a current index. The window
 * is aligned to page boundaries and widened by a buffer on each side.
 */
package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import kotlin.ranges.IntRange;

public final class IntRangeState implements ReadableState {
    public int currentIndex;
    public final int pageSize;
    public final int bufferSize;
    public final ParcelableSnapshotMutableState rangeState;

    public IntRangeState(int initialIndex, int pageSize, int bufferSize) {
        this.pageSize = pageSize;
        this.bufferSize = bufferSize;

        IntRange range;
        // Rounds down to the page start: initialIndex 25, pageSize 10 and bufferSize 5 give 20 and
        // the range 15 until 35, that is 15 to 34; a pageSize of 0 throws ArithmeticException.
        int newItemIndex = (initialIndex / pageSize) * pageSize;
        // The lower end is clamped at 0, so index 3 with the same sizes gives 0 until 15.
        range = kotlin.ranges.RangesKt.until(
                Math.max(newItemIndex - bufferSize, 0),
                newItemIndex + pageSize + bufferSize
        );
        // NeverEqualPolicy makes every setValue count as a change, even when the new range equals
        // the old one.
        this.rangeState = ComposeState.mutableStateOf(range, NeverEqualPolicy.INSTANCE);
        this.currentIndex = initialIndex;
    }

    public final void updateIndex(int newIndex) {
        // Only an unchanged index is skipped; a new index on the same page still sets an equal
        // range, and readers are still notified.
        if (newIndex == currentIndex) {
            return;
        }
        currentIndex = newIndex;
        IntRange range;
        int pageSize = this.pageSize;
        int newItemIndex = (newIndex / pageSize) * pageSize;
        int bufferSize = this.bufferSize;

        range = kotlin.ranges.RangesKt.until(
                Math.max(newItemIndex - bufferSize, 0),
                newItemIndex + pageSize + bufferSize
        );
        rangeState.setValue(range);
    }

    @Override
    public final Object getValue() {
        return rangeState.getValue();
    }
}

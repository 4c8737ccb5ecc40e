/*
 * Cue timeline stored in one of two layouts chosen by kind. Kind 0 holds a List of Long times and
 * a parallel List of cue lists. Any other kind holds a long[] of times and a parallel Cue[] with
 * one cue per time. Lookups find an index in times and read the same index in cues, so the two
 * must line up.
 */
package unnamed;

import androidx.media3.common.text.Cue;
import java.util.Collections;
import java.util.List;

public final class TimedCues implements TimedCueSource {
    public final int kind;
    public final Object cues;
    public final Object times;

    @Override
    public final int getNextEventTimeIndex(final long n) {
        switch (kind) {
            case 0: {
                // For the list layout, the result is the first index whose time is strictly after
                // n, or -1. With times [10, 20, 20, 30] and n = 20, the search lands on one of the
                // 20s and the loop steps forward to 3. With n = 35, the insertion point is 4,
                // which equals the size, so the result is -1.
                List list = (List) times;
                Long time = n;
                int index = Collections.binarySearch(list, time);
                if (index < 0) {
                    index = ~index;
                } else {
                    int size = list.size();
                    // move past every entry equal to the searched time
                    while (++index < size && ((Comparable) list.get(index)).compareTo(time) == 0) {}
                }
                return index < list.size() ? index : -1;
            }
            default: {
                long[] eventTimes = (long[]) times;
                int index = MediaUtil.ceilIndexInArray(eventTimes, n, false);
                return index < eventTimes.length ? index : -1;
            }
        }
    }

    @Override
    public final long getEventTime(final int n) {
        switch (kind) {
            case 0: {
                Checks.checkArgument(n >= 0);
                List list = (List) times;
                Checks.checkArgument(n < list.size());
                return (Long) list.get(n);
            }
            default: {
                Checks.checkArgument(n >= 0);
                long[] eventTimes = (long[]) times;
                Checks.checkArgument(n < eventTimes.length);
                return eventTimes[n];
            }
        }
    }

    @Override
    public final List getCues(final long n) {
        switch (kind) {
            case 0: {
                int index = MediaUtil.floorIndexInList((List) times, n, false);
                // A floor index of -1 yields an empty list instead of a lookup.
                return index == -1 ? Collections.emptyList() : (List) ((List) cues).get(index);
            }
            default: {
                int index = MediaUtil.floorIndexInArray((long[]) times, n, false);
                if (index != -1) {
                    Cue cue = ((Cue[]) cues)[index];
                    // A slot holding Cue.EMPTY is returned as an empty list rather than a
                    // singleton.
                    if (cue != Cue.EMPTY) {
                        return Collections.singletonList(cue);
                    }
                }
                return Collections.emptyList();
            }
        }
    }

    @Override
    public final int getEventTimeCount() {
        switch (kind) {
            case 0:
                return ((List) times).size();
            default:
                return ((long[]) times).length;
        }
    }

    /**
     * Objects that do not match the layout for kind are not checked here; they fail with
     * ClassCastException on first use.
     */
    public TimedCues(final int n, final Object o, final Object o2) {
        kind = n;
        cues = o;
        times = o2;
    }
}

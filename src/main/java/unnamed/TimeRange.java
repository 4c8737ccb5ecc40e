/*
 * Range over a Timeline that adds immutable long start and end values; the other constructor
 * arguments pass unchanged to RangeBase.
 */
package unnamed;

public final class TimeRange extends RangeBase {
    public final long start;
    public final long end;

    public TimeRange(Timeline timeline, long delegate, long delegate2, long start, long end) {
        super(timeline, delegate, delegate2);
        this.start = start;
        this.end = end;
    }
}

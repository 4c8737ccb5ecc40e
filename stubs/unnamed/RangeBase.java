// Stands in for the obfuscated ExoPlayer base of TimeRange: a timeline with the two positions it
// was built with.
package unnamed;

public abstract class RangeBase {
    public final Timeline timeline;
    public final long delegate;
    public final long delegate2;

    protected RangeBase(Timeline timeline, long delegate, long delegate2) {
        this.timeline = timeline;
        this.delegate = delegate;
        this.delegate2 = delegate2;
    }
}

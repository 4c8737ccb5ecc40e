// Stands in for the Open Measurement SDK's VastProperties of a video ad (not served).
package unnamed;

public class VideoAdProperties {
    public final boolean skippable;
    public final Float skipOffset;
    public final boolean autoPlay;
    public final PlayerPosition position;

    public VideoAdProperties(boolean skippable, Float skipOffset, boolean autoPlay, PlayerPosition position, int defaultsMask) {
        this.skippable = skippable;
        this.skipOffset = skipOffset;
        this.autoPlay = autoPlay;
        this.position = position;
    }
}

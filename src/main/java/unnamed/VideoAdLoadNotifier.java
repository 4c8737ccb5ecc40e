/*
 * Runnable that reports a loaded video ad to the Open Measurement SDK through the session's
 * adEvents, logging success or failure under the tag wo8. A negative skipOffset sends properties
 * whose first argument is false and that carry no offset. A skipOffset of zero or more sends first
 * argument true with that offset. IllegalArgumentException and IllegalStateException thrown while
 * building or sending the properties are caught and logged instead of propagating.
 */
package unnamed;

public final class VideoAdLoadNotifier implements Runnable {
    public final AdMeasurementSession session;
    public final float skipOffset;
    public final boolean autoPlay;

    public VideoAdLoadNotifier(AdMeasurementSession adMeasurementSession, float f, boolean z) {
        this.session = adMeasurementSession;
        this.skipOffset = f;
        this.autoPlay = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdMeasurementSession session = this.session;
        try {
            // When adEvents is null, the task returns without notifying or logging anything.
            if (session.adEvents == null) {
                return;
            }
            // Example: skipOffset -1.0 sends (false, null, autoPlay), while 5.0 sends (true, 5.0,
            // autoPlay).
            if (this.skipOffset < 0.0f) {
                VideoAdProperties properties = new VideoAdProperties(false, null, this.autoPlay, PlayerPosition.STANDALONE, 8);
                session.adEvents.notifyLoaded(properties);
                InstanceFactory.getInstance().logTagged("wo8", "trigger onVideoAdLoaded for Open Measurement SDK");
                return;
            }
            VideoAdProperties properties2 = new VideoAdProperties(true, Float.valueOf(this.skipOffset), this.autoPlay, PlayerPosition.STANDALONE, 8);
            session.adEvents.notifyLoaded(properties2);
            InstanceFactory.getInstance().logTagged("wo8", "trigger onVideoAdLoaded for Open Measurement SDK");
        } catch (IllegalArgumentException | IllegalStateException e) {
            InstanceFactory.getInstance().logTagged("wo8", "Can not notify Open Measurement SDK of video ad loaded event: " + e.getMessage());
        }
    }
}

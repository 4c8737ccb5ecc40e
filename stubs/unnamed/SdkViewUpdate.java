// Stands in for Smart AdServer's measurement update task (not served). Kind 2 tells the measured
// ad whether it is viewable.
package unnamed;

public final class SdkViewUpdate implements Runnable {
    private final int kind;
    private final MeasuredAdSurface surface;
    private final boolean viewable;

    public SdkViewUpdate(int kind, MeasuredAdSurface surface, boolean viewable) {
        this.kind = kind;
        this.surface = surface;
        this.viewable = viewable;
    }

    @Override
    public void run() {
        if (kind == 2) surface.viewable = viewable;
    }
}

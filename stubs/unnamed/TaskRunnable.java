// Stands in for Smart AdServer's R8-merged main-thread task (not served); kind 5 recentres a
// SphereRenderer's view with an animation (its animators need the main looper).
package unnamed;

public final class TaskRunnable implements Runnable {
    private final SphereRenderer renderer;

    public TaskRunnable(SphereRenderer renderer, int kind) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        renderer.resetOrientation(false, true);
    }
}

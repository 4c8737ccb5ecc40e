// Stands in for Smart AdServer's MRAID controller task: kind 1 closes the resized ad (not served).
package unnamed;

public class MraidRunnable implements Runnable {
    private final MraidController controller;
    private final int kind;

    public MraidRunnable(MraidController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) controller.close();
    }
}

// Stands in for Smart AdServer's overlay task (not served).
package unnamed;

public class OverlayTask {
    public PanelHolder holder;
}

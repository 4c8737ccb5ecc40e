// Stands in for Smart AdServer's MRAID controller task (not served).
package unnamed;

public class ControllerTask {
    public Object controller;
}

// Stands in for Smart AdServer's MRAID event task (not served).
package unnamed;

public class MraidEventTask {
    public MraidController controller;
}

// Stands in for Smart AdServer's end card task (not served).
package unnamed;

public class EndCardTask {
    public Object host;
}

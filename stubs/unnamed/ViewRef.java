// Stands in for Smart AdServer's reference to an ad view (not served).
package unnamed;

public class ViewRef {
    public Object view;
}

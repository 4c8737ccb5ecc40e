// Stands in for Smart AdServer's ad request: the ad element it carries and its extra parameters (not served).
package unnamed;

public class AdRequest {
    public Object payload;
    public Object extra;
}

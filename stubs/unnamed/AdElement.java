// Stands in for Smart AdServer's loaded ad element (not served).
package unnamed;

public class AdElement {
}

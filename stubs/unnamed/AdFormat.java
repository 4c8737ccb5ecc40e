// Stands in for Smart AdServer's ad formats (not served).
package unnamed;

public enum AdFormat {
    UNKNOWN,
    BANNER
}

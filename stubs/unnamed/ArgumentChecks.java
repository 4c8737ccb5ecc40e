// Stands in for Smart AdServer's argument checks (not served).
package unnamed;

public final class ArgumentChecks {
    public static void check(Object value) {
        if (value == null) throw new IllegalArgumentException("missing argument");
    }
}

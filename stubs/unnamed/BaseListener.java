package unnamed;

/** Stands in for the Smart AdServer SDK's base listener interface (not served by any registry here). */
public interface BaseListener {
}

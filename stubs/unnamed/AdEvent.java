package unnamed;

/** Stands in for the Smart AdServer SDK's ad event type (not served by any registry here). */
public class AdEvent {
}

package unnamed;

/** Something a {@link SubscriptionImpl} is subscribed to (not the backend setting that EventSource names). */
public interface SubscriptionSource {
}

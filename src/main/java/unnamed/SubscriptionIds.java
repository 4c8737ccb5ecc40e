package unnamed;

/** The counter that numbers subscriptions; read and advanced only while holding {@link #LOCK}. */
public final class SubscriptionIds {
    public static final Object LOCK = new Object();
    public static int nextId;

    private SubscriptionIds() {
    }
}

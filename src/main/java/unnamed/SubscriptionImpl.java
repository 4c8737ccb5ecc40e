package unnamed;

import kotlin.jvm.functions.Function1;

/** One numbered subscription to a source, with the two functions it was built from. */
public final class SubscriptionImpl {
    public final int id;
    public final SubscriptionSource source;
    public final Function1 first;
    public final Function1 second;

    public SubscriptionImpl(int id, SubscriptionSource source, Function1 first, Function1 second) {
        this.id = id;
        this.source = source;
        this.first = first;
        this.second = second;
    }
}

/*
 * Two-function lambda whose mode picks its behaviour. Mode 0 wraps a SubscriptionSource, both
 * functions and a fresh id into a SubscriptionImpl. Every other mode runs first, then second, on
 * the argument and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForkFunction extends AbstractLambda implements Function1<Object, Object> {
    public final int mode;

    public final Function1 first;
    public final Function1 second;

    public ForkFunction(Function1 first, Function1 second, int mode) {
        super(1);
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    /**
     * first runs before second with the same argument; if first throws, second is skipped.
     */
    public final void invokeBoth(Object obj) {
        first.invoke(obj);
        second.invoke(obj);
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                SubscriptionSource eventSource = (SubscriptionSource) obj;
                int id;

                // The shared lock stops concurrent calls from taking the same id; with nextId at 5
                // this subscription gets 5 and the counter moves to 6.
                synchronized (SubscriptionIds.LOCK){
                    id = SubscriptionIds.nextId++;
                }
                    return new SubscriptionImpl(id, eventSource, first, second);
            case 1:
                invokeBoth(obj);
                return Unit.INSTANCE;
            case 2:
                invokeBoth(obj);
                return Unit.INSTANCE;
            default:
                invokeBoth(obj);
                return Unit.INSTANCE;
        }
    }
}

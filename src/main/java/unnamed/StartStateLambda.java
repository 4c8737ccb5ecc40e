/*
 * Suspend lambda that takes a FlowState and returns true for any state other than FlowState.START,
 * finishing without suspending. invoke builds a new instance through create, which stores the
 * argument in state, then runs invokeSuspend with Unit. If invokeSuspend is handed a failure
 * result, throwOnFailure rethrows it before the check.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class StartStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    public StartStateLambda(int arity, kotlin.coroutines.Continuation continuation2) {
        super(arity, continuation2);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        StartStateLambda lambda = new StartStateLambda(2, continuation2);
        lambda.state = obj;
        return lambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException if obj is not a FlowState; null passes the cast.
        return ((StartStateLambda) create((FlowState) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The comparison is by reference, so a null state yields true.
        return Boolean.valueOf(((FlowState) this.state) != FlowState.START);
    }
}

/*
 * Creates a coroutine from a suspending block with the given receiver and completion, wraps it
 * with its interceptor and starts it at once.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineStarter {
    public static void launch(Function2 block, Object receiver, Continuation completion) {
        Continuation primaryContinuation;
        try {
            primaryContinuation = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
            Result.Companion companion = Result.Companion;
            AdUtils.resume(primaryContinuation, Unit.INSTANCE, null);
        } catch (Throwable throwable) {
            Result.Companion companion2 = Result.Companion;
            completion.resumeWith(ResultKt.createFailure(throwable));
            throw throwable;
        }
    }
}

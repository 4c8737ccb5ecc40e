package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineStarter {
    public static void launch(Function2 block, ResultContinuation receiver, ResultContinuation completion) {
        Continuation2 primaryContinuation;
        try {
            primaryContinuation = CoroutinesKt.intercepted(CoroutinesKt.createCoroutineUnintercepted(receiver, completion, block));
            Result.Companion companion = Result.Companion;
            AdUtils.resume(primaryContinuation, Unit.INSTANCE, null);
        } catch (Throwable throwable) {
            Result.Companion companion2 = Result.Companion;
            completion.resumeWith(ResultKt.createFailure(throwable));
            throw throwable;
        }
    }
}

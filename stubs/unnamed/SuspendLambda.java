// Stands in for the obfuscated name of Kotlin's SuspendLambda (a compiled suspend lambda), which
// the Java lambda copies extend; Java sees no typealias, so it extends it.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}

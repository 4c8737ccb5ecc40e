// Stands in for the obfuscated name of Kotlin's ContinuationImpl (the frame of a compiled suspend
// function), which the Java continuation copies extend; Java sees no typealias, so it extends it.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class SuspendLambdaBase extends ContinuationImpl {
    public SuspendLambdaBase(Continuation<Object> completion) {
        super(completion);
    }
}

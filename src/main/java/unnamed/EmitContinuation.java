/*
 * Holds the suspended state of a LoaderArgs.emit call: the last result and a resume label, which
 * the coroutine machinery keeps between suspensions.
 */
package unnamed;

public final class EmitContinuation extends SuspendLambdaBase {
    public Object result;
    public int label;
    public final LoaderArgs flow;

    public EmitContinuation(LoaderArgs flow, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit of label is set before emit is re-entered with this continuation and a null
        // argument, following the Kotlin convention for marking a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}

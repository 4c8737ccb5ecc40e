/*
 * Holds the suspended state of a ListCollector.emit call: the collector, the value being emitted,
 * the last result and the resume label.
 */
package unnamed;

public final class ListEmitContinuation extends SuspendLambdaBase {
    public ListCollector source;
    public Object result;
    public int label;
    public Object value;
    public final ListCollector owner;

    public ListEmitContinuation(ListCollector owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit of label is set before emit is re-entered with this continuation and a null
        // argument, following the Kotlin convention for marking a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

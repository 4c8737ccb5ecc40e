/*
 * Continuation for ValueCollector.emit: on resume, invokeSuspend saves the resumed value in
 * result, sets the sign bit of label and calls emit again with this same object.
 */
package unnamed;

public final class CollectFlowContinuation extends SuspendLambdaBase {
    public Object result;
    public int label;
    public final ValueCollector collector;

    public CollectFlowContinuation(ValueCollector valueCollector, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.collector = valueCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

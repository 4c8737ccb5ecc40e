/*
 * Continuation object for DataRepository.loadInternal: when resumed, it records the result and
 * calls loadInternal again with itself.
 */
package unnamed;

public final class RepositoryContinuation extends SuspendLambdaBase {
    public Object result;
    public int label;
    public final DataRepository repository;
    public DataRepository cachedRepository;
    public DataSource cachedSource;
    public ResultCallback cachedCallback;

    public RepositoryContinuation(DataRepository repository, CoroutineContinuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its lower bits, before loadInternal is called
        // again.
        this.label |= Integer.MIN_VALUE;
        return DataRepository.loadInternal(this.repository, null, null, this);
    }
}

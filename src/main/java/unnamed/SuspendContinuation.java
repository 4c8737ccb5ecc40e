/*
 * Continuation that saves the resumed result, sets the sign bit of label and re-enters
 * stateMachine.process with itself.
 */
package unnamed;

public final class SuspendContinuation extends SuspendLambdaBase {

    public SuspendContinuation(StateMachine stateMachine, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.stateMachine = stateMachine;
    }

    public StateMachine savedMachine;
    public final StateMachine stateMachine;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // OR-ing in Integer.MIN_VALUE keeps the low bits, so a label of 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.process(this);
    }
}

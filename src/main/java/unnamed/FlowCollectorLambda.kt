package unnamed

/**
 * Forwards each received value to the owner's event flow.
 */
public class FlowCollectorLambda(
    private val owner: EventFlowOwner
) : suspend (FlowValue) -> Unit {

    /**
     * Each value goes to the events flow unchanged, and this returns only once emit returns.
     */
    override suspend fun invoke(value: FlowValue) {
        owner.events.emit(value)
    }
}

// Stands in for the obfuscated owner of the suspending process() whose frame is SuspendContinuation.
package unnamed

interface StateMachine {
    suspend fun process(): Any?
}

/*
 * Emits null into the controller's events, suspending only if emit does.
 */
package unnamed

public suspend fun ConsentController.awaitConsent() {
    events.emit(null)
}

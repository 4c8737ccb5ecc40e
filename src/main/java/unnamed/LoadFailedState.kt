/*
 * A stateless AdViewState singleton, compared by identity, for a failed load.
 */
package unnamed

object LoadFailedState : AdViewState

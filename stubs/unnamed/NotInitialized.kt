// Stands in for the audience-counter SDK's (net.elnovel.sdk) error for a send before init.
package unnamed

object NotInitialized : IllegalStateException("Elnovel is not initialized")

// Stands in for the audience-counter SDK's (net.elnovel.sdk) error for a second init.
package unnamed

object AlreadyInitialized : IllegalStateException("Elnovel is already initialized")

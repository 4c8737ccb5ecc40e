// Stands in for Compose runtime's State as the Java copy IntRangeState implements it (Java sees
// no typealias): a value read from a snapshot state.
package unnamed

interface ReadableState : androidx.compose.runtime.State<Any?>

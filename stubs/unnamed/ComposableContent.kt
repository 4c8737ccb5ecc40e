// Stands in for Compose runtime's internal ComposableLambdaImpl: a composable body kept under its
// source key.
package unnamed

class ComposableContent(key: Int, block: Any, tracked: Boolean)

/*
 * Makes PauseFragmentRunnable another name for DispatchingRunnable, the same type.
 */
package unnamed

typealias PauseFragmentRunnable = DispatchingRunnable

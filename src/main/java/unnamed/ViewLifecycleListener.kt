/*
 * Short name for DefaultLifecycleObserver, whose callbacks default to doing nothing.
 */
package unnamed

typealias ViewLifecycleListener = androidx.lifecycle.DefaultLifecycleObserver

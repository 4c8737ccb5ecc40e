/*
 * AndroidX Lifecycle's Lifecycle class, named LifecycleHandle here.
 */
package unnamed

typealias LifecycleHandle = androidx.lifecycle.Lifecycle

/*
 * AndroidX's LifecycleObserver marker interface, under the same name here.
 */
package unnamed

typealias LifecycleObserver = androidx.lifecycle.LifecycleObserver

/*
 * AndroidX's LifecycleOwner under the same name, like LifecycleHolder and LifecycleHost.
 */
package unnamed

typealias LifecycleOwner = androidx.lifecycle.LifecycleOwner

/*
 * AndroidX's LifecycleOwner; LifecycleHolder and LifecycleOwner alias the same type.
 */
package unnamed

typealias LifecycleHost = androidx.lifecycle.LifecycleOwner

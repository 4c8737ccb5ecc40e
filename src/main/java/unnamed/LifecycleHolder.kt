/*
 * AndroidX's LifecycleOwner; LifecycleHost and LifecycleOwner alias the same type.
 */
package unnamed

typealias LifecycleHolder = androidx.lifecycle.LifecycleOwner

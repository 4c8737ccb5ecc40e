package unnamed

/** The decompiled name of AndroidX Lifecycle's Lifecycle.Event. */
typealias LifecycleEvent = androidx.lifecycle.Lifecycle.Event

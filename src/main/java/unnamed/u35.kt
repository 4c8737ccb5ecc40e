package unnamed

typealias u35 = androidx.lifecycle.LifecycleOwner

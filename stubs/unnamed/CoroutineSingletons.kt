// Stands in for Kotlin's kotlin.coroutines.intrinsics.CoroutineSingletons, internal to Kotlin code:
// the compiled suspend lambdas compare a call's outcome with its COROUTINE_SUSPENDED marker.
package unnamed

object CoroutineSingletons {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

// Stands in for the standard library's kotlin.ResultKt facade, whose throwOnFailure the compiled
// coroutine bodies call on the value they are resumed with.
package unnamed

object ResultKt {
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }
}

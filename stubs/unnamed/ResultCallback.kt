// Stands in for the callback of the unidentified library's DataRepository: gets what a load found.
package unnamed

fun interface ResultCallback {
    fun onResult(value: Any?)
}

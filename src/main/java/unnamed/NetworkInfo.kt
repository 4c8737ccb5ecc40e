/*
 * A single-method check of whether the device is online, usable as a lambda.
 */
package unnamed

fun interface NetworkInfo {
    fun isOnline(): Boolean
}

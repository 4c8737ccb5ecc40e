/*
 * Holds a single shared instance of a class with no members.
 */
package unnamed

class SharedInstanceHolder {
    companion object {
        @JvmField
        val INSTANCE: SharedInstanceHolder = SharedInstanceHolder()
    }
}

/*
 * Instances can only be made inside the class, so DEFAULT is the one shared instance.
 */
package unnamed

class DatabaseCallbacks private constructor() {
    companion object {
        @JvmField val DEFAULT = DatabaseCallbacks()
    }
}

// Stands in for an R8 enum-unboxing helper of the Smart SDK (not served).
package unnamed

object ExceptionUtils {
    /** An unboxed enum value is its ordinal plus one; 0 stands for null. */
    @JvmStatic
    fun ordinalOf(code: Int): Int {
        if (code == 0) throw NullPointerException()
        return code - 1
    }
}

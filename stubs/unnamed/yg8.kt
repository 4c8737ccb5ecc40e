// Stands in for Room's RoomSQLiteQuery: a statement and its bound arguments.
package unnamed

class yg8 private constructor(@JvmField val sql: String, argCount: Int) {
    @JvmField
    val args = arrayOfNulls<Any>(argCount)

    fun F(index: Int) {
        args[index - 1] = null
    }

    fun d(index: Int, value: String) {
        args[index - 1] = value
    }

    fun release() {
        args.fill(null)
    }

    companion object {
        @JvmStatic
        fun a(argCount: Int, sql: String) = yg8(sql, argCount)
    }
}

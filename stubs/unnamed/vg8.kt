// Stands in for Room's RoomDatabase (b = assertNotMainThread, c/n/j = begin/mark successful/end a transaction).
package unnamed

import android.database.Cursor

abstract class vg8 {
    abstract fun b()

    abstract fun c()

    abstract fun n()

    abstract fun j()

    abstract fun query(statement: yg8): Cursor

    abstract fun execute(sql: String, args: Array<Any?>)
}

/*
 * A one-argument lambda whose variant picks its job. Variant 0 inserts a captured collection into
 * a list at index. Variants 1 to 4 bind the captured value to a SQLite program. Any other variant
 * stores a Color built from an ARGB number into a captured map under key index.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.sqlite.db.SupportSQLiteProgram as SqliteProgram
import java.io.Serializable
import kotlin.jvm.internal.Lambda

/**
 * Several one-argument lambdas sharing one class; [variant] selects the behaviour.
 */
class StatementBinderLambda : Lambda<Any?>, (Any?) -> Any? {
    @JvmField
    val variant: Int

    @JvmField
    val index: Int

    @JvmField
    val value: Any?

    constructor(index: Int, elements: Collection<*>) : super(1) {
        variant = 0
        this.index = index
        value = elements
    }

    constructor(value: Serializable?, index: Int, variant: Int) : super(1) {
        this.variant = variant
        this.value = value
        this.index = index
    }

    // Binds the captured value at the 1-based position index + 1
    fun bind(statement: SqliteProgram) {
        // Variant 1 binds a Boolean as 1 or 0, 2 binds a Double, and 3 binds a Long; variant 4
        // falls to the String branch. A null value binds SQL NULL, so index 0 with true binds 1 at
        // position 1.
        when (variant) {
            1 -> {
                val flag = value as Boolean?
                if (flag == null) {
                    statement.bindNull(index + 1)
                } else {
                    statement.bindLong(index + 1, if (flag) 1L else 0L)
                }
            }
            2 -> {
                val number = value as Double?
                if (number == null) {
                    statement.bindNull(index + 1)
                } else {
                    statement.bindDouble(index + 1, number)
                }
            }
            3 -> {
                val number = value as Long?
                if (number == null) {
                    statement.bindNull(index + 1)
                } else {
                    statement.bindLong(index + 1, number)
                }
            }
            else -> {
                val text = value as String?
                if (text == null) {
                    statement.bindNull(index + 1)
                } else {
                    statement.bindString(index + 1, text)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            // Returns addAll's Boolean result; index must lie within 0 to the list's size.
            0 -> (p1 as MutableList<Any?>).addAll(index, value as Collection<Any?>)
            1, 2, 3, 4 -> {
                bind(p1 as SqliteProgram)
                Unit
            }
            else -> {
                // The number is truncated to Int before it becomes a Color, and any existing entry
                // at index is replaced.
                val argb = (p1 as Number).toInt()
                val colors = value as HashMap<Int, Color>
                colors[index] = Color(argb)
                Unit
            }
        }
    }
}

package unnamed

import kotlin.jvm.functions.Function1

/** Binds each of [values], in order, from the statement's first parameter on. */
class ListArgumentsBinder(kind: Int, private val values: List<String>) : Function1<Any?, Any?> {
    override fun invoke(statement: Any?): Any? {
        values.forEachIndexed { index, value -> (statement as SqlStatement).bindString(index, value) }
        return Unit
    }
}

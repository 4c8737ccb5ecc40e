package unnamed

import app.cash.sqldelight.adapter.primitive.IntColumnAdapter
import kotlin.jvm.functions.Function1

/**
 * The binder of the title UPDATE that moves a title (see [TitleUpdateBlock]): the name, the
 * position, the accent-free name, the id, then the position again for the WHERE clause. It is
 * kind 2 of the shared callback whose navigation and Facebook-login kinds stay in
 * FacebookCodeLambda.kt.
 */
class SharedCallback(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    @Suppress("unused") fifth: Any?,
    @Suppress("unused") kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val statement = value as SqlStatement
        // A null position binds both position slots to null.
        val position = (first as Int?)?.let(IntColumnAdapter::encode)
        statement.bindString(0, second as String?)
        statement.bindLong(1, position)
        statement.bindString(2, third as String?)
        statement.bindString(3, fourth as String?)
        statement.bindLong(4, position)
        return Unit
    }
}

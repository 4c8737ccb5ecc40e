package unnamed

import kotlin.jvm.functions.Function1

/** Binds the UPDATE that names a title still without a name: the name, the accent-free name and the id. */
class TitleNameLambda(
    private val name: String?,
    private val nameNoAccent: String?,
    private val id: String?,
    @Suppress("unused") kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val statement = value as SqlStatement
        statement.bindString(0, name)
        statement.bindString(1, nameNoAccent)
        statement.bindString(2, id)
        return Unit
    }
}

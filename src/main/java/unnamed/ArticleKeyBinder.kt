package unnamed

import kotlin.jvm.functions.Function1

/** Binds an article's two keys, [first] then [second], in the order its statement names them. */
class ArticleKeyBinder(private val first: String, private val second: String, kind: Int) : Function1<Any?, Any?> {
    override fun invoke(statement: Any?): Any? {
        statement as SqlStatement
        statement.bindString(0, first)
        statement.bindString(1, second)
        return Unit
    }
}

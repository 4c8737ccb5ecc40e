package unnamed

/**
 * An operation's GraphQL document, which the shrinker moved into an encoded table ([table], at
 * [index]) that the app doesn't hold: the document stays unknown, so none is sent, and the server
 * answers the operation by its name.
 */
class OperationDocuments(private val table: Int, private val index: Int) {
    fun document(): String = ""
}

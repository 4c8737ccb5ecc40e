package unnamed

/** A GraphQL result that carries one optional message, as [MessageAdapter2] reads and writes it. */
data class MessageResult(val message: String?)

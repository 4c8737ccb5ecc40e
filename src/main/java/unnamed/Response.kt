package unnamed

/** The GraphQL `Response` object, held as [ResponseMessage]. */
typealias Response = ResponseMessage

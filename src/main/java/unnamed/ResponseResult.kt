package unnamed

import com.apollographql.apollo3.api.ApolloResponse

/** The response's data, or its first GraphQL error as a failure (see [ViewMessages.toResult]). */
fun ApolloResponse<*>.toResult(): Result<Any?> = ViewMessages.toResult(this)

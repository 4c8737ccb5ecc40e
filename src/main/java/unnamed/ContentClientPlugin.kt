/*
 * Each request goes down the chain unchanged, and the interceptor only watches the flow of
 * responses that comes back. A warning is written as each response is emitted, so a streamed
 * operation is checked once per emission.
 */
package unnamed

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/** Logs the GraphQL errors that the content API returns with an answer. */
class ContentClientPlugin : ApolloInterceptor {
    /**
     * onEach observes without altering anything. A response with a null error list logs nothing,
     * and a response with two errors logs two warnings, each prefixed with the operation's name.
     */
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> = chain.proceed(request).onEach { response ->
        response.errors?.forEach { Timber.w("%s: %s", request.operation.name(), it.message) }
    }
}

/*
 * Carries one request's start and end times, delay, elapsed time, retryable flag and optional
 * ApolloException as a single element of an Apollo execution context, reachable through its
 * companion key. Context lookup, removal and merging are delegated to ElementDefaults and
 * ContextDefaults, and toBuilder copies the values into a ResponseBuilder.
 */
package unnamed

import com.apollographql.apollo3.api.ExecutionContext as RequestContext
import com.apollographql.apollo3.api.ExecutionContext.Element as TypeRef
import com.apollographql.apollo3.api.ExecutionContext.Key as RequestContextKey
import com.apollographql.apollo3.exception.ApolloException

/**
 * Request timing details and outcome, carried as a request context element.
 */
class ApolloRetryInfo(
    val requestStartMillis: Long,
    val requestEndMillis: Long,
    val delayMillis: Long,
    val elapsedMillis: Long,
    val retryable: Boolean,
    val exception: ApolloException?,
) : TypeRef {

    override fun <E : TypeRef> get(key: RequestContextKey<E>): E? {
        return ElementDefaults.get(this, key)
    }

    /**
     * A lone element is a context of one, so fold applies the operation exactly once, to this
     * element.
     */
    override fun <R> fold(initial: R, operation: (R, TypeRef) -> R): R {
        return operation(initial, this)
    }

    override fun plus(context: RequestContext): RequestContext {
        return ContextDefaults.plus(this, context)
    }

    override fun minusKey(key: RequestContextKey<*>): RequestContext {
        return ElementDefaults.minusKey(this, key)
    }

    override val key: Key
        get() = Key
    
    /**
     * The companion object is the key, so any instance's key is the same object.
     */
    companion object Key : RequestContextKey<ApolloRetryInfo> {
        
    }

    /**
     * Fields map by position: delayMillis goes to responseMillis, elapsedMillis to networkMillis
     * and retryable to fromCache.
     */
    fun toBuilder(): ResponseBuilder {
        return ResponseBuilder().apply {
            this.startMillis = requestStartMillis
            this.endMillis = requestEndMillis
            this.responseMillis = delayMillis
            this.networkMillis = elapsedMillis
            this.fromCache = retryable
            // The qualifier is needed because inside apply a bare exception names the builder's
            // own property, which would assign it to itself.
            this.exception = this@ApolloRetryInfo.exception
        }
    }
}

/*
 * Collects per-call headers and an execution context for one operation, then turns them into a
 * request that runs through the client's interceptor chain. The a method and addHeader change this
 * builder in place, and a returns the builder so calls can be chained. The execute method only
 * reads that state, so every setting must be made before it is called.
 */
package unnamed

import java.util.UUID

class ApolloCallBuilder<D>(
    val apolloClient: hs,
    val operation: et6<D>
) : v76<ApolloCallBuilder<D>> {
  var headers: List<mv3>? = null

  /**
   * Whether headers were replaced with a set of headers.
   *
   * If true while headers are set, [addHeader] is disallowed.
   */
  var headersReplaced: Boolean? = null
  var executionContext: zu2 = pp2.b

  override fun a(executionContext: wu2): ApolloCallBuilder<D> {
    // Merges the new context into the current one instead of replacing it, so repeated calls add
    // up.
    this.executionContext = this.executionContext.c(executionContext)
    return this
  }

  fun addHeader(name: String, value: String) {
    // Passes while no headers exist or all of them came from addHeader. It throws
    // IllegalStateException once headers are set while headersReplaced is null or true, for
    // example after headers was assigned directly.
    check(headers == null || headersReplaced == false) {
      "Apollo: it is an error to call both .headers() and .addHeader() or .additionalHeaders() at the same time"
    }
    headersReplaced = false
    // Each call builds a new list with the new pair appended at the end, so earlier headers keep
    // their order.
    headers = (headers ?: emptyList()) + mv3(name, value)
  }

  suspend fun execute(): Any? {
    val operation = this.operation
    val requestUuid = UUID.randomUUID()
    val executionContext = this.executionContext
    val headers = this.headers
    // The request as configured here; the client builds its own copy below.
    val request = ks(operation, requestUuid, executionContext, null, headers, null, null, null, null)
    // A null headersReplaced counts as replaced here, which is the same as true.
    val useRequestHeadersOnly = headersReplaced != false
    val client = apolloClient
    val clientContext = client.g
    val customScalarAdapters = client.b
    val mergedContext = clientContext.c(customScalarAdapters).c(client.e).c(executionContext)
    val clientRequestUuid = UUID.randomUUID()
    pp2.b.c(clientContext)
    // In both merges the builder's executionContext is chained last, after the client-level
    // contexts.
    val finalContext = clientContext.c(customScalarAdapters).c(mergedContext).c(executionContext)
    val httpMethod = client.f
    var requestHeaders = headers
    if (requestHeaders != null && !useRequestHeadersOnly) {
      requestHeaders = requestHeaders + emptyList<mv3>()
    }
    val clientRequest = ks(operation, clientRequestUuid, finalContext, httpMethod, requestHeaders, null, null, null, null)
    val interceptors = client.d + client.h
    // The chain starts at index 0, with every entry of client.d ahead of those of client.h.
    return k37.J0(v32(interceptors, 0).a(clientRequest))
  }
}

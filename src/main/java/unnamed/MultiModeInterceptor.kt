/*
 * Picks an interception strategy from a fixed mode. Modes 0, 1 and 4 wrap the chain and request in
 * block-based streams, and mode 2 applies request defaults before proceeding. Mode 3 sends
 * streaming operations to a context interceptor, and other modes pass the request through
 * unchanged.
 */
package unnamed

class MultiModeInterceptor(private val mode: Int) : RequestInterceptor {
    override fun intercept(request: OperationRequest, chain: InterceptorChain): ResponseStream {
        return when (mode) {
            0 -> BlockStream(ForwardingBlock(chain, request, null))
            1 -> BlockStream(CollectingBlock(chain, request, null))
            2 -> {
                val requestBuilder = request.newBuilder()
                RequestDefaults.applyTo(requestBuilder)
                chain.proceed(requestBuilder.build())
            }

            3 -> {
                if (request.operation !is StreamingOperation) {
                    chain.proceed(request)
                } else {
                    // Use the interceptor carried by the request context, if any
                    val element = request.executionContext.get(InterceptorElement.KEY) as InterceptorElement?
                    val interceptor = element?.interceptor ?: DefaultInterceptors.PASS_THROUGH
                    interceptor.intercept(request, chain)
                }
            }
            4 -> BlockStream(RelayingBlock(chain, request, null))
            else -> chain.proceed(request)
        }
    }
}

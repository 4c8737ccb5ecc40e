package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/** Adds [headers] to every request of the content API. */
class RequestHeaders(
    private val eventSource: EventSource,
    private val headers: Map<String, String>
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        for ((name, value) in headers) request.header(name, value)
        return chain.proceed(request.build())
    }
}

package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/** Lets the HTTP cache keep, for [MAX_AGE_SECONDS], the content API's answers that name no policy. */
class CachePolicy(private val eventSource: EventSource, private val clock: CacheClock) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.header("Cache-Control") != null) return response
        return response.newBuilder().header("Cache-Control", "public, max-age=$MAX_AGE_SECONDS").build()
    }

    private companion object {
        const val MAX_AGE_SECONDS = 60
    }
}

package unnamed

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import timber.log.Timber

/** Logs each content API request with the status code of its answer. */
class ContentHttpInterceptor : HttpInterceptor {
    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        val response = chain.proceed(request)
        Timber.d("%s %s -> %d", request.method, request.url, response.statusCode)
        return response
    }
}

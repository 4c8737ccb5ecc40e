/*
 * Plugs into Retrofit as a call adapter factory. For a method returning Call<BackendResponse<X>>,
 * it asks the converter for X and wraps each call so the response comes back inside
 * BackendResponse. Any other return type gets null, which leaves it to the next factory. The
 * wrapper forwards everything else to the real call.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets [ApiService] methods return [BackendResponse]: the body type inside it is parsed by the
 * converter, and an error status comes back as a response rather than as an exception.
 */
class BackendResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Both the outer and the inner type must be parameterized; a raw Call or a raw
        // BackendResponse is declined.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val wrapped = getParameterUpperBound(0, returnType)
        if (getRawType(wrapped) != BackendResponse::class.java || wrapped !is ParameterizedType) return null
        // For example, Call<BackendResponse<User>> gives bodyType User, which the converter
        // parses.
        val bodyType = getParameterUpperBound(0, wrapped)
        return object : CallAdapter<Any?, Call<BackendResponse<Any?>>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any?>): Call<BackendResponse<Any?>> = WrappingCall(call)
        }
    }

    private class WrappingCall<T>(private val delegate: Call<T>) : Call<BackendResponse<T>> {
        /**
         * A non-2xx status still comes back as a success that wraps the error response; only an
         * I/O failure throws.
         */
        override fun execute(): Response<BackendResponse<T>> = Response.success(BackendResponse(delegate.execute()))

        override fun enqueue(callback: Callback<BackendResponse<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Reports this wrapper, not the delegate, as the call, so callers see the
                    // object they enqueued.
                    callback.onResponse(this@WrappingCall, Response.success(BackendResponse(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback.onFailure(this@WrappingCall, t)
                }
            })
        }

        /**
         * Wraps a clone of the delegate, so the new call can run once more.
         */
        override fun clone(): Call<BackendResponse<T>> = WrappingCall(delegate.clone())
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}

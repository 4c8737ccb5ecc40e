package unnamed

import retrofit2.Response

/**
 * What a call of the magazine backend ([ApiService]) returns: the HTTP response, whether it
 * succeeded or not, and its parsed body (null on an error status).
 */
class BackendResponse<T>(val response: Response<T>) {
    val body: T?
        get() = response.body()
}

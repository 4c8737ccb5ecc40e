package unnamed

import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException

/**
 * Runs [fetch] when [networkInfo] has a network and hands its result to [map]. Null when offline or
 * when the call fails ([name] goes to the log with the failure).
 */
suspend fun <T, R> runWithNetwork(name: String, networkInfo: NetworkInfo2, fetch: suspend () -> T, map: (T) -> R): R? {
    if (!networkInfo.isOnline()) return null
    return try {
        map(fetch())
    } catch (e: IOException) {
        Timber.w(e, name)
        null
    } catch (e: HttpException) {
        Timber.w(e, name)
        null
    }
}

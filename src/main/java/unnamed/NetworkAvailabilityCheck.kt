package unnamed

import android.content.Context
import android.net.ConnectivityManager
import java.net.ConnectException

class NetworkAvailabilityCheck(
    private val env: CoroutineContext2,
    private val block: suspend () -> Any?
) {
    suspend operator fun invoke(): Any? {
        val context = env.appContext
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        // Fails before running the block when there is no connectivity service, no active network,
        // or NetworkBlockState reports the network blocked.
        if (connectivityManager == null || connectivityManager.activeNetwork == null || NetworkBlockState.isNetworkBlocked(context)) {
            throw ConnectException("no network available")
        }

        return block()
    }
}

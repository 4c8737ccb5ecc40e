package unnamed

import java.net.NetworkInterface

/** Online when a network interface other than the loopback is up. */
object HostNetworkInfo : NetworkInfo {
    override fun isOnline(): Boolean =
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty().any { it.isUp && !it.isLoopback }
}

package unnamed

/**
 * Keeps an event tracker and remote settings privately; it declares no members that use them.
 */
class LaunchTracker(private val eventTracker: EventTracker, private val remoteSettings: RemoteSettings)

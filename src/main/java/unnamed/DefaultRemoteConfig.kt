package unnamed

/**
 * The remote configuration read from Firebase Remote Config.
 */
class DefaultRemoteConfig : RemoteConfig

package unnamed

/** The services the connect SDK starts with: its screens' tracking and its API connection. */
class ConnectServices(val analytics: Analytics, val connector: ApiSession)

package unnamed

/** The connect SDK's tracking set-up. */
class ClientTrackingConfiguration(val source: ConfigTrackingSource)

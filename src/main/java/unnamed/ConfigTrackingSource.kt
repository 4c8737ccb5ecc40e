package unnamed

/** The settings the connect SDK's tracking reads. */
class ConfigTrackingSource(val settings: ApiSettings)

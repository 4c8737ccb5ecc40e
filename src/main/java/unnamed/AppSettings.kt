package unnamed

/** The app's remote settings; [startupValue] is the night mode the app starts in. */
class AppSettings(val startupValue: Int) : ConfigSource

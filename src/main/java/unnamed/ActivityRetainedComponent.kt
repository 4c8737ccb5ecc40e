package unnamed

/** The graph that lives as long as a screen's retained state, over the app's [singletonComponent]. */
class ActivityRetainedComponent(@JvmField val singletonComponent: AppComponent)

package unnamed

/** A screen's retained component (Hilt's role): it reaches the app-wide one. */
class RetainedComponent(val singletonComponent: SingletonComponent)

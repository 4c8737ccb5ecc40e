package unnamed

/** The app's Application, as the parts that start with it see it. */
interface ApplicationLifecycle

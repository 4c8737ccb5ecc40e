package unnamed

/** Marks an object that builds the app graph's bindings. */
interface DependencyProvider

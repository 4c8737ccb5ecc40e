package unnamed

/**
 * Whether the app runs as a debug build.
 */
interface Debuggable

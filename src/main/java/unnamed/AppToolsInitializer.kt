package unnamed

/** The tools the app attaches at start, in the order given. */
class AppToolsInitializer(val tools: Set<*>)

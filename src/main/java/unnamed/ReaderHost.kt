package unnamed

/** A screen that hosts the reader's page fragments. */
interface ReaderHost

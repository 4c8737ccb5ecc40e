package unnamed

/** A reading session of the reader (none is kept yet). */
class ReaderSession

package unnamed

/** Where the reader finds a page: a local file or a remote address, as a Uri. */
open class UriBase(val value: Any?)

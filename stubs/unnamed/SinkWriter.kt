// The decompiled name of okio's BufferedSink, as CacheEntry2 writes to it.
package unnamed

typealias SinkWriter = okio.BufferedSink

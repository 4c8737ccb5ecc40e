// The decompiled name of okio's BufferedSource, as CacheEntry2 reads from it.
package unnamed

typealias SourceReader = okio.BufferedSource

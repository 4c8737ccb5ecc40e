// The decompiled name of OkHttp's CacheControl, as CacheEntry2 (a Coil cache-entry copy) uses it.
package unnamed

typealias CacheControl = okhttp3.CacheControl

// Stands in for the Coil/OkHttp cache-header helpers CacheEntry2 calls; the first hands on to CacheControl.parse.
package unnamed

import okhttp3.Headers

fun cacheControlOf(headers: Headers): CacheControl = CacheControl.parse(headers)

/** The headers whose names the Vary header lists; "*" or no Vary gives none. */
fun varyHeadersOf(headers: Headers): Headers {
    val fields = headers.values("Vary")
        .flatMap { it.split(',') }
        .map { it.trim().lowercase() }
        .filter { it.isNotEmpty() && it != "*" }
        .toSet()
    val builder = Headers.Builder()
    for (i in 0 until headers.size) {
        if (headers.name(i).lowercase() in fields) builder.add(headers.name(i), headers.value(i))
    }
    return builder.build()
}

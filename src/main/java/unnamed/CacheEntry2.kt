/*
 * Stores a cached HTTP response's metadata and moves it to and from a line-based text form: sent
 * and received timestamps, a handshake flag, a header count, then one "name: value" line per
 * header. One constructor parses that form from a SourceReader, the other copies the same fields
 * from an OkHttp Response, and writeTo emits the form the parsing constructor expects, so both
 * must keep the same field order.
 */
package unnamed

import android.graphics.Bitmap
import okhttp3.Headers
import okhttp3.Response

class CacheEntry2 {
    val sentRequestMillis: Long
    val receivedResponseMillis: Long
    val hasHandshake: Boolean
    val responseHeaders: Headers

    /**
     * Computed from responseHeaders on first access and then kept; NONE mode adds no locking, so
     * concurrent first access is not guarded.
     */
    val cacheControl: CacheControl by lazy(LazyThreadSafetyMode.NONE) { cacheControlOf(responseHeaders) }
    val varyHeaders: Headers by lazy(LazyThreadSafetyMode.NONE) { varyHeadersOf(responseHeaders) }

    constructor(source: SourceReader) {
        sentRequestMillis = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
        receivedResponseMillis =
            source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
        // Any positive number means a handshake; writeTo only ever writes 1 or 0.
        hasHandshake = 0 < source.readUtf8LineStrict(Long.MAX_VALUE).toInt()
        val responseHeaderLinesCount =
            source.readUtf8LineStrict(Long.MAX_VALUE).toInt()
        val responseHeaders = Headers.Builder()
        for (i in 0 until responseHeaderLinesCount) {
            val line = source.readUtf8LineStrict(Long.MAX_VALUE)
            // Touches the shared bitmap config table; the value is not used.
            val configs: Array<Bitmap.Config> = ImageUtils.bitmapConfigs
            // Only the first colon splits, so "X-A: b:c" gives name "X-A" and value " b:c"; a line
            // with no colon fails require with IllegalArgumentException.
            val index = line.indexOf(':')
            require(index != -1) { "Unexpected header: $line" }
            val name = line.substring(0, index).trim()
            val value = line.substring(index + 1)
            responseHeaders.addUnsafeNonAscii(name, value)
        }
        this.responseHeaders = responseHeaders.build()
    }

    constructor(response: Response) {
        this.sentRequestMillis = response.sentRequestAtMillis
        this.receivedResponseMillis = response.receivedResponseAtMillis
        this.hasHandshake = response.handshake != null
        this.responseHeaders = response.headers
    }

    fun writeTo(sink: SinkWriter) {
        sink.writeDecimalLong(sentRequestMillis)
        sink.writeByte('\n'.code)
        sink.writeDecimalLong(receivedResponseMillis)
        sink.writeByte('\n'.code)
        sink.writeDecimalLong(if (hasHandshake) 1L else 0L)
        sink.writeByte('\n'.code)

        val varyHeaders = responseHeaders
        sink.writeDecimalLong(varyHeaders.size.toLong())
        sink.writeByte('\n'.code)
        for (i in 0 until varyHeaders.size) {
            sink.writeUtf8(varyHeaders.name(i))
            sink.writeUtf8(": ")
            sink.writeUtf8(varyHeaders.value(i))
            sink.writeByte('\n'.code)
        }
    }
}

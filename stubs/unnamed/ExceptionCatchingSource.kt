// Stands in for Retrofit's private ExceptionCatchingResponseBody source, which
// ErrorTrackingResponseBody builds: a read's IOException is kept on the body, then rethrown.
package unnamed

import java.io.IOException
import okio.Buffer
import okio.ForwardingSource
import okio.Source

class ExceptionCatchingSource(private val body: ErrorTrackingResponseBody, delegate: Source) : ForwardingSource(delegate) {
    override fun read(sink: Buffer, byteCount: Long): Long = try {
        super.read(sink, byteCount)
    } catch (e: IOException) {
        body.exception = e
        throw e
    }
}

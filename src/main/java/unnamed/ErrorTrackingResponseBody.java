/*
 * Response body wrapper that hands out a buffered source reading through ExceptionCatchingSource,
 * which is given this body and the delegate's source. Length, content type and close go straight
 * to the delegate. The public exception field is not written by this class.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class ErrorTrackingResponseBody extends ResponseBody {
    public final ResponseBody delegate;
    public final okio.BufferedSource bufferedSource;
    public IOException exception;

    public ErrorTrackingResponseBody(ResponseBody responseBody) {
        this.delegate = responseBody;
        // The delegate's source is wrapped once here, so every source() call returns the same
        // buffer, and bytes already read are not replayed.
        this.bufferedSource = okio.Okio.buffer(new ExceptionCatchingSource(this, responseBody.source()));
    }

    @Override // okhttp3.ResponseBody
    public final void close() {
        this.delegate.close();
    }

    @Override // okhttp3.ResponseBody
    public final long contentLength() {
        return this.delegate.contentLength();
    }

    @Override // okhttp3.ResponseBody
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override // okhttp3.ResponseBody
    public final okio.BufferedSource source() {
        return this.bufferedSource;
    }
}

/*
 * Runs one of three background jobs, chosen by kind. Kind 0 runs a loader task's background load
 * and always hands its result back. Kind 1 snapshots a weakly held view into a Base64 JPEG string.
 * Any other kind downloads a bitmap from a URL string. The View constructor wraps the view so that
 * the queued job does not keep it alive.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Binder
import android.os.Process
import android.util.Base64
import android.view.View
import androidx.core.os.OperationCanceledException
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable

class BackgroundCallable(source: Any?, kind: Int) : Callable<Any?> {

    constructor(view: View) : this(WeakReference(view), 1)

    @Throws(IOException::class)
    override fun call(): Any? {
        when (kind) {
            0 -> {
                var result: Any? = null
                (source as LoaderTask).let { 
                    it.cancelled.set(true)
                    try {
                        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                        try {
                            result = it.loader.onLoadInBackground()
                        } catch (e: OperationCanceledException) {
                            // Cancellation is swallowed only if interrupted was already set;
                            // otherwise it propagates, and the outer catch marks the task
                            // interrupted.
                            if (!it.interrupted.get()) throw e
                        }
                        Binder.flushPendingCommands()
                    } catch (e: Throwable) {
                        it.interrupted.set(true)
                        throw e
                    } finally {
                        // This runs even after a failure, so deliverResult always sees the result,
                        // which is null if loading threw.
                        it.deliverResult(result)
                    }
                }
                return result
            }
            1 -> {
                val view = (source as WeakReference<View>).get()
                // A collected or unmeasured view yields an empty string, since a bitmap with zero
                // width or height cannot be created.
                val encoded = if (view == null || view.width == 0 || view.height == 0) "" else run {
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                    val canvas = Canvas(bitmap)
                    view.draw(canvas)
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // RGB_565 and JPEG quality 10 keep the snapshot small. Flag 2 is
                    // Base64.NO_WRAP, which gives one line with no breaks.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream)
                    val byteArray = byteArrayOutputStream.toByteArray()
                    Base64.encodeToString(byteArray, 2)
                }
                return encoded
            }
            else -> {
                val url = source as String
                // Firebase Performance wraps the connection so the request is measured. The
                // disconnect in finally also runs on errors, and decodeStream returns null for
                // data it cannot decode.
                val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
                try {
                    connection.setDoInput(true)
                    connection.connect()
                    val input = connection.getInputStream()
                    return input.use { BitmapFactory.decodeStream(it) }
                } finally {
                    connection.disconnect()
                }
            }
        }
    }
    
    val source: Any? = source
    val kind: Int = kind
}

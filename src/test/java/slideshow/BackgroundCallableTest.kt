/*
 * Fixes how BackgroundCallable wraps a LoaderTask and a View. A successful load returns its value,
 * delivers it and leaves the task's cancelled flag set. A cancellation becomes null only when the
 * task's interrupted flag was already set; otherwise the exception is rethrown after the flag is
 * set. Every call, including the failing one, delivers its outcome.
 */
package slideshow

import android.view.View
import androidx.core.os.OperationCanceledException
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BackgroundCallable
import unnamed.LoaderTask

@RunWith(RobolectricTestRunner::class)
class BackgroundCallableTest {

    @Test
    fun loaderResultIsDeliveredAndCancellationSwallowedOnlyWhenInterrupted() {
        val delivered = mutableListOf<Any?>()
        val ok = LoaderTask({ "loaded" }) { delivered += it }
        assertEquals("loaded", BackgroundCallable(ok, 0).call())
        assertTrue(ok.cancelled.get())

        val interrupted = LoaderTask({ throw OperationCanceledException() }) { delivered += it }
        interrupted.interrupted.set(true)
        // With interrupted set beforehand, the cancellation is swallowed: call() returns null and
        // null is delivered.
        assertEquals(null, BackgroundCallable(interrupted, 0).call())

        val running = LoaderTask({ throw OperationCanceledException() }) { delivered += it }
        try {
            // Without that flag, the exception escapes call(), so fail() is never reached.
            BackgroundCallable(running, 0).call()
            fail()
        } catch (e: OperationCanceledException) {
            assertTrue(running.interrupted.get())
        }
        // There is one delivery per call, in order: the value, then null for each cancelled load,
        // including the one that threw.
        assertEquals(listOf("loaded", null, null), delivered)
    }

    @Test
    fun unmeasuredViewSnapshotsToEmptyString() {
        val view = View(ApplicationProvider.getApplicationContext())
        // A view that was never laid out gives an empty string instead of throwing.
        assertEquals("", BackgroundCallable(view).call())
    }
}

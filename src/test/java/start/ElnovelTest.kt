/*
 * Tests the Elnovel page counter against a `MockWebServer` whose `CounterDispatcher` records each
 * hit. The counter's address is read from the "counter.api.url" system property, which each test
 * sets and `stop()` clears. The first test covers the init rules and normal sends. The second
 * sends through a client aimed at a closed server, so hits fail and are stored, then checks they
 * are sent late after the next successful hit.
 */
package start

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import counterserver.CounterDispatcher
import counterserver.CounterDispatcher.Hit
import net.elnovel.sdk.Elnovel
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AlreadyInitialized
import unnamed.ElnovelClient
import unnamed.NotInitialized

@RunWith(RobolectricTestRunner::class)
class ElnovelTest {
    private val counter = CounterDispatcher()
    /**
     * Started at construction, so its URL exists before any test sets the property.
     */
    private val server = MockWebServer().apply { dispatcher = counter; start() }

    @After
    fun stop() {
        server.shutdown()
        System.clearProperty("counter.api.url")
    }

    @Test
    fun pagesSentAfterInitReachTheCounter() {
        System.setProperty("counter.api.url", server.url("/").toString())
        val main = AppLauncher.main()
        assertFalse(Elnovel.isInit())
        // Before init, `send` returns a failed result holding `NotInitialized` instead of
        // throwing.
        assertSame(NotInitialized, Elnovel.send("home").exceptionOrNull())

        assertTrue(Elnovel.init(main, "account").isSuccess)
        assertSame(AlreadyInitialized, Elnovel.init(main, "other").exceptionOrNull())
        assertTrue(Elnovel.send("home").getOrThrow())
        assertTrue(Elnovel.send("article", "extranet").getOrThrow())
        // Hits reach the server on another thread; this waits up to about 5 s (50 × 100 ms) for
        // both.
        repeat(50) { if (counter.hits.size < 2) Thread.sleep(100) }
        assertEquals(listOf(Hit("account", "home", "", null), Hit("account", "article", "extranet", null)), counter.hits)
    }

    @Test
    fun failedHitsAreKeptUpToTheLimitAndSentLateAfterTheNextHitGoesThrough() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // Started and then shut down, so its URL refuses connections and every send to it fails.
        val refused = MockWebServer().apply { start(); shutdown() }
        System.setProperty("counter.api.url", refused.url("/").toString())
        val offline = ElnovelClient(app, "account")
        // One more than `limiteStock`, so the store overflows; the later check shows only pages 0
        // to `limiteStock` − 1 are kept.
        repeat(Elnovel.limiteStock + 1) { offline.send("page$it") }

        System.setProperty("counter.api.url", server.url("/").toString())
        ElnovelClient(app, "account").send("back")
        // The fresh hit arrives first; the stored ones follow, each carrying a timestamp.
        assertEquals(Hit("account", "back", "", null), counter.hits.first())
        val late = counter.hits.drop(1)
        assertEquals((0 until Elnovel.limiteStock).map { "page$it" }, late.map { it.page })
        assertTrue(late.all { it.timestamp != null })

        ElnovelClient(app, "account").send("next")
        // The store is empty after the late sends, so this adds only one hit: `limiteStock` + 1
        // before, plus one.
        assertEquals(Elnovel.limiteStock + 2, counter.hits.size)
    }
}

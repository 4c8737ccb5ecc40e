package start

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import net.elnovel.sdk.Elnovel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AlreadyInitialized
import unnamed.NotInitialized

@RunWith(RobolectricTestRunner::class)
class ElnovelTest {

    @Test
    fun sendNeedsInitAndInitHappensOnce() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertFalse(Elnovel.isInit())
        assertSame(NotInitialized, Elnovel.send("home").exceptionOrNull())

        assertTrue(Elnovel.init(context, "account").isSuccess)
        assertSame(AlreadyInitialized, Elnovel.init(context, "other").exceptionOrNull())
        assertTrue(Elnovel.send("home", "extranet").getOrThrow())
    }
}

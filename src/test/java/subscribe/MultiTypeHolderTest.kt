/*
 * Plain JUnit tests of MultiTypeHolder in its several roles: a builder of AES parameters that
 * checks each value as it is set, an options builder, a static rule that selects which state to
 * keep, and a holder whose listeners are told of each new state.
 */
package subscribe

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import unnamed.MultiTypeHolder
import unnamed.j75
import unnamed.k75
import unnamed.l75
import unnamed.o75
import unnamed.uc1
import unnamed.ue
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.concurrent.CopyOnWriteArrayList

class MultiTypeHolderTest {
    @Test
    fun parameterBuildersCheckEachValueAndNameTheFirstOneMissing() {
        val aes = MultiTypeHolder()
        // buildParameters() names the first missing value in a fixed order: key size, then tag
        // size, then variant.
        assertEquals("key size not set", assertThrows(GeneralSecurityException::class.java) { aes.buildParameters() }.message)
        // setKeySize takes bytes, while the message gives bits: 24 bytes is 192 bits and is
        // rejected, and 32 bytes (256 bits) is accepted.
        val badKey = assertThrows(InvalidAlgorithmParameterException::class.java) { aes.setKeySize(24) }
        assertEquals("Invalid key size 192; only 128-bit and 256-bit AES keys are supported", badKey.message)
        aes.setKeySize(32)
        assertEquals("tag size not set", assertThrows(GeneralSecurityException::class.java) { aes.buildParameters() }.message)
        // Tag sizes are in bytes too: 17 throws, and 10 is kept and comes back as tagSizeBytes.
        assertThrows(GeneralSecurityException::class.java) { aes.setTagSize(17) }
        aes.setTagSize(10)
        assertEquals("variant not set", assertThrows(GeneralSecurityException::class.java) { aes.buildParameters() }.message)
        aes.tertiary = ue.e
        assertEquals(10, aes.buildParameters().tagSizeBytes)

        val options = MultiTypeHolder().apply { secondary = 5L }
        assertEquals("Missing required properties: delta flags", assertThrows(IllegalStateException::class.java) { options.buildOptions() }.message)
    }

    @Test
    fun aLoadingStateIsKeptUntilTheRemoteEndsIt() {
        val done = l75(true)
        val error = j75(RuntimeException())
        // Five cases of selectState. A null fourth argument gives the third. A fourth of done
        // keeps k75 when the second argument is k75, but gives done when the second is l75.c. An
        // error fourth is returned as it is. A fourth of k75 is returned even when the others are
        // done.
        assertSame(done, MultiTypeHolder.selectState(k75, k75, done, null))
        assertSame(k75, MultiTypeHolder.selectState(k75, k75, done, done))
        assertSame(done, MultiTypeHolder.selectState(k75, l75.c, l75.c, done))
        assertSame(error, MultiTypeHolder.selectState(k75, k75, done, error))
        assertSame(k75, MultiTypeHolder.selectState(done, done, done, k75))
    }

    @Test
    fun listenersHearOfEachNewStateOnce() {
        val holder = MultiTypeHolder(1)
        val heard = mutableListOf<uc1>()
        @Suppress("UNCHECKED_CAST")
        (holder.primary as CopyOnWriteArrayList<(uc1) -> Any?>).add { heard.add(it) }
        val states = o75(k75, l75.c, l75.c)
        // The same merge runs twice; the second produces an equal state, so the listener hears
        // exactly one uc1.
        holder.updateState { MultiTypeHolder.mergeStates(holder, it, states, null) }
        holder.updateState { MultiTypeHolder.mergeStates(holder, it, states, null) }
        assertEquals(listOf(uc1(k75, l75.c, l75.c, states, null)), heard)
    }
}

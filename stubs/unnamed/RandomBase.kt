// Stands in for kotlin-stdlib's AbstractPlatformRandom (internal there), the base of
// ThreadLocalRandomImpl: a Random drawing its bits from a java.util.Random.
package unnamed

import kotlin.random.Random

abstract class RandomBase(kind: Int) : Random() {
    abstract val impl: java.util.Random

    override fun nextBits(bitCount: Int): Int = (impl.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
}

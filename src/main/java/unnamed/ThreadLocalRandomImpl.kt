/*
 * Random source whose range draws and backing Random both come from the calling thread's
 * ThreadLocalRandom; the constructor argument is ignored.
 */
package unnamed

import java.util.concurrent.ThreadLocalRandom

import java.util.Random

class ThreadLocalRandomImpl : RandomBase {
    constructor() : super(0)

    constructor(ignored: Int) : super(0)

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
    override val impl: Random
        get() = ThreadLocalRandom.current()
}

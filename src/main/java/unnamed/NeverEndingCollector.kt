/*
 * Collects the hot flow forever and forwards each value to target; the Nothing type means
 * collection never returns normally.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

    class NeverEndingCollector(val flow: HotFlow, val target: ValueSink) : suspend (CoroutineScope) -> Nothing {

        override suspend fun invoke(scope: CoroutineScope): Nothing {
            flow.collect(ForwardingCollector(target, 0))
        }
    }

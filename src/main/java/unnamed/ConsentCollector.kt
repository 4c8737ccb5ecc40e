/*
 * A suspend function object that can serve as a coroutine body; invoking it suspends until
 * subject.collectConsent(reader) returns.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Lets [subject] follow the consent that [reader] gives. */
class ConsentCollector(
    private val reader: ConsentReader,
    private val subject: ConsentSubject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = subject.collectConsent(reader)
}

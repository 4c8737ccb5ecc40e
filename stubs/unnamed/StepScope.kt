// Stands in for the scope of the unidentified library's steps (StepContinuation): the coroutine
// context its steps run in.
package unnamed

import kotlin.coroutines.CoroutineContext

class StepScope(val context: CoroutineContext)

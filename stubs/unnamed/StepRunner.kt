// Stands in for the unidentified library's step runner that StepContinuation reaches under the name
// MediaUtils.fetchAccessToken: runs the block on the task's input in the scope's context and
// returns its result as is.
package unnamed

import kotlinx.coroutines.withContext

suspend fun MediaUtils.fetchAccessToken(scope: StepScope, task: Task, block: suspend (Any?) -> Any?): Any? =
    withContext(scope.context) { block(task.input) }

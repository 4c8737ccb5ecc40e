/*
 * Delegates the step to MediaUtils.fetchAccessToken and returns its result unchanged.
 */
package unnamed

internal suspend fun runStep(
    scope: StepScope,
    task: Task,
    block: suspend (Any?) -> Any?,
): Any? {
    val executor = MediaUtils.fetchAccessToken(scope, task, block)
    return executor
}

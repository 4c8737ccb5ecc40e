/*
 * Lets code refer to a kotlinx.coroutines Job as FlowJob.
 */
package unnamed

typealias FlowJob = kotlinx.coroutines.Job

// Stands in for the obfuscated name of kotlinx.coroutines' Job.cancel(cause), as the shrunk code
// calls it.
package unnamed

import kotlinx.coroutines.Job
import kotlin.coroutines.cancellation.CancellationException

fun Job.a(cause: CancellationException?) = cancel(cause)

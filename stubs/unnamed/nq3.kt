// Stands in for kotlinx.coroutines' internal symbols (g = NULL, how a state flow holds null) and
// its SupervisorJob factory (J).
package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

object nq3 {
    @JvmField
    val g = Any()

    fun J(): CompletableJob = SupervisorJob()
}

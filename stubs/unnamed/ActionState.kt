// Stands in for the obfuscated holder whose action ActionCoroutine runs: the context it runs in
// and the action itself.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

interface ActionState {
    val context: CoroutineContext
    val action: suspend CoroutineScope.() -> Unit
}

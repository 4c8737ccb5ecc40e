package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The session states of an SDK without an account: signed out. The arguments are the compiled
 * lambda's arity and completion.
 */
@Suppress("UNUSED_PARAMETER")
fun EmptyStateBlock(arity: Int, completion: Continuation<Any?>?): suspend FlowCollector<PmcSession?>.() -> Unit = { emit(null) }

package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The session states of an SDK without an account: signed out. The arguments are the compiled
 * lambda's arity and completion.
 */
@Suppress("UNUSED_PARAMETER")
fun EmptyStateBlock(arity: Int, completion: oq1?): suspend FlowCollector<PmcSession?>.() -> Unit = { emit(null) }

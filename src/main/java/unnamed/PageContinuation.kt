package unnamed

typealias PageContinuation = kotlin.coroutines.Continuation<Any?>

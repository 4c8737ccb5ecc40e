package unnamed

import kotlinx.coroutines.flow.SharedFlow

/** A read-only view of a shared flow (the library's ReadonlySharedFlow). */
class b38<T>(flow: SharedFlow<T>) : SharedFlow<T> by flow

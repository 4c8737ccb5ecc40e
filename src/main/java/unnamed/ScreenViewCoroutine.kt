package unnamed

import kotlin.coroutines.Continuation

/** A screen view on its way to the analytics providers. */
class ScreenViewCoroutine(
    val pageContext: PageContext,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
)

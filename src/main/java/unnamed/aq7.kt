package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** Library copy name for the main-thread dispatcher; `aq7.i.f` is its immediate form. */
object aq7 {
    @JvmField
    val i: MainCoroutineDispatcher = Dispatchers.Main
}

val MainCoroutineDispatcher.f: MainCoroutineDispatcher
    get() = immediate

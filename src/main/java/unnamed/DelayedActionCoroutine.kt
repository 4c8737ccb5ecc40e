/*
 * Returns a producer block that passes dn9.d to d.e, runs controller.o() (calling syncUser first
 * when c() is true, and ignoring a failed sync), passes hn9 with the result or zm9 on failure,
 * then calls m(null).
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope

fun ConnectorConfig.delayedAction(): suspend ProducerScope<Any?>.() -> Unit = {
    (this as iq7).d.e(dn9.d)
    val result = runCatching {
        if (this@delayedAction.c()) {
            runCatching {
                ServiceRegistry.b().f.a().syncUser()
            }
        }
        this@delayedAction.controller.o()
    }
    if (result.exceptionOrNull() == null) {
        (this as iq7).d.e(hn9(result.getOrNull()))
    } else {
        mt1.w("wrapInState")
        (this as iq7).d.e(zm9())
    }
    (this as iq7).m(null)
}

/*
 * Tracks a PendingRefresh and reports it over channel. On the main scheduler, events flagged 4
 * send a new one and events flagged 5 send its removal, each in a launched coroutine. Pause, stop,
 * exit and cancel remove it without suspending. channel is lateinit, so it must be set before any
 * of these run.
 */
package unnamed

internal class RefreshController : BaseController(), Controller {
    var pending: PendingRefresh?=null
    lateinit var channel: RefreshChannel

    override fun isTouchable() = false

    override fun onPause() {
        cancel()
    }

    override fun isInteractive() = false

    override fun onStop() {
        cancel()
    }

    override fun onExit() {
        cancelPending()
    }

    /**
     * Does nothing while one is held. Otherwise it sends the new object first and stores it only
     * after send returns.
     */
    private suspend fun ensurePending() {
        if(pending==null) {
            val pending = PendingRefresh()
            channel.send(pending)
            this.pending = pending
        }
    }


    private suspend fun clearPending() {
        pending?.run {
            channel.send(RemovePending(this))
            pending = null
        }
    }

    override fun onStateChange(event: StateEvent, scheduler: Scheduler, uptimeMillis: Long) {
        if(scheduler==Scheduler.Main) {
            // event type 4 starts a pending refresh, type 5 clears it
            if(event.type.hasFlag(4)) {
                scope().launch(){
                    ensurePending()
                }
            }else if(event.type.hasFlag(5)) {
                scope().launch(){
                    clearPending()
                }
            }
        }
    }

    /**
     * trySend does not suspend, so plain lifecycle callbacks can call this. pending is cleared
     * whatever the send result.
     */
    private fun cancelPending() {
        pending?.run {
            channel.trySend(RemovePending(this))
            pending = null
        }
    }
    override fun cancel() { cancelPending() }
}

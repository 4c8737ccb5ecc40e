/*
 * Bundles many unrelated callbacks into one class. Each instance carries a kind code plus a target
 * and a payload captured at construction. Each callback method casts those two values to the types
 * it needs. Methods that serve several callbacks (accept, then, invoke, execute) branch on kind,
 * and their else branch takes every code not listed; the single-purpose methods ignore kind. A
 * target or payload of the wrong type for the method called fails with ClassCastException when the
 * callback fires, not at construction. The Task continuation drives remote config work: clearing
 * in-flight keys, recording fetch outcomes, chaining a fetch, and running a realtime connection
 * that then retries or stops.
 */
package unnamed

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.util.Log
import android.util.Pair
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.outbrain.OBSDK.SFWebView.SFWebViewClickListener
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import tv.zenbetix.adsmanager.cmp.ConsentHelper

/**
 * The same target and payload fields hold different types across instances, so every branch must
 * be built with the pair its casts expect.
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : com.batch.android.q.a.b,
    com.batch.android.y0.f,
    EventInvoker, EventsListener, CancelListener, FileReadyListener, SignalHandler,
    ResultConsumer,
    SFWebViewClickListener,
    Continuation<Any?, Any?>,
    GuardedWork {

    /**
     * Removes the key under the tracker's own monitor. The task result is never inspected, so the
     * key is cleared whether the task succeeded or failed.
     */
    private fun clearPending(task: Task<*>) {
        val tracker = target as RequestTracker
        val key = payload as String
        synchronized(tracker) {
            tracker.inFlight.remove(key)
        }
    }

    /**
     * On success, stores status -1 and the fetch time as epoch millis. On failure, a throttling
     * exception marks throttled and any other exception marks failed. A failed task whose
     * exception is null leaves the metadata unchanged.
     */
    private fun recordFetchResult(task: Task<*>) {
        val handler = target as FetchHandler
        val fetchTime = payload as Date
        if (task.isSuccessful) {
            val metadata = handler.metadata
            // Both keys go into one editor under the metadata lock, so they are written as a unit;
            // apply() then persists them asynchronously.
            synchronized(metadata.lock) {
                metadata.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.time).apply()
            }
        } else {
            val exception = task.exception
            if (exception != null) {
                if (exception is FirebaseRemoteConfigFetchThrottledException) {
                    handler.metadata.markThrottled()
                } else {
                    handler.metadata.markFailed()
                }
            }
        }
    }

    /**
     * Forwards the argument, together with target and payload, to a static helper; kind is not
     * consulted.
     */
    override fun a(a1: com.batch.android.r.a) {
        com.batch.android.l0.f.j(target as com.batch.android.l0.f, payload as com.batch.android.r.a, a1)
    }

    /**
     * The request and file are stored before onReady runs, so the hook can read both. If onReady
     * is null, the fields are still set and nothing runs.
     */
    override fun onFileReady(file: File) {
        val slave = target as FileSlave
        val request = payload as FileRequest

        slave.request = request
        slave.file = file
        slave.onReady?.run()
    }

    override fun accept(o: Any?) {

        // Kind 7 routes an activity result pair; every other kind treats the value as a consent
        // result.
        when (kind) {

            7 -> {
                val fragment = target as com.facebook.login.x
                val launcherHolder = payload as LauncherHolder
                val result = o as Pair<*, *>

                val callbackManager = fragment.b
                val requestCode = com.facebook.internal.i.Login.a()
                // Pair.first arrives untyped, so it is cast to Number and converted, which accepts
                // any boxed numeric type.
                val resultCode = (result.first as Number).toInt()
                val data = result.second as Intent?
                val callback = (callbackManager as com.facebook.internal.j).a[requestCode] as com.facebook.internal.h?
                if (callback == null) {
                    // The static registry is consulted only when no callback is registered on the
                    // instance for the login request code, and it is read under its lock.
                    val staticCallback = synchronized(com.facebook.internal.j.b) {
                        com.facebook.internal.j.c[requestCode] as com.facebook.internal.h?
                    }
                    staticCallback?.a(resultCode, data)
                } else {
                    callback.a(resultCode, data)
                }
                // The launcher is unregistered and cleared after every result, whether or not a
                // callback handled it.
                val launcher = launcherHolder.launcher as ResultLauncher?
                launcher?.unregister()
                launcherHolder.launcher = null
            }

            else -> {
                val manager = target as ConsentManager
                val activity = payload as androidx.fragment.app.m
                // A null consent result still reaches applyConsent, with null passed in place of
                // its d value.
                val consentResult = o as ConsentHelper.Result?
                AppLog.log(consentResult?.b)
                manager.applyConsent(activity, consentResult?.d)
            }
        }
    }

    override fun onCancel() {
        val animator = target as Animator
        val operation = payload as EffectOperation
        // end() jumps the animator straight to its final values instead of leaving it mid-frame.
        animator.end()
        if (Log.isLoggable("FragmentManager", 2)) {
            operation.toString()
        }
    }

    /**
     * Does anything only if CrashGuard has not disabled the tracker class. Each guarded block
     * reports its Throwable to CrashGuard instead of throwing. Auto logging starts only when
     * settings is non-null with g set and the SDK check also returns true.
     */
    fun startAutoLoggingIfEnabled() {
        val settings = target as com.facebook.internal.y?
        val appId = payload as String
        if (!CrashGuard.isDisabled(AutoLogTracker::class.java)) {
            try {
                // Stays false if the SDK class is disabled or its check throws, and either case
                // blocks auto logging.
                var autoLoggingEnabled = false
                val enabled = settings != null && settings.g
                if (!CrashGuard.isDisabled(com.facebook.f0::class.java)) {
                    try {
                        com.facebook.f0.a.e()
                        autoLoggingEnabled = com.facebook.f0.g.b()
                    } catch (e: Throwable) {
                        CrashGuard.report(com.facebook.f0::class.java, e)
                    }
                }
                if (enabled && autoLoggingEnabled) {
                    val tracker = AutoLogTracker
                    if (!CrashGuard.isDisabled(tracker)) {
                        try {
                            // Lancé une seule fois
                            if (!AutoLogTracker.started) {
                                // The flag is set before execute is called, so if execute throws
                                // it stays set and no later call retries.
                                AutoLogTracker.started = true
                                com.facebook.n.c().execute(DeferredTask(appId, 24))
                            }
                        } catch (e: Throwable) {
                            CrashGuard.report(tracker, e)
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.report(AutoLogTracker::class.java, e)
            }
        }
    }

    /**
     * Kinds 20 and 21 run side effects and return the incoming task unchanged. Kind 22 chains a
     * fetch. Every other kind handles the connection task held in payload and ignores the incoming
     * task.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            20 -> {
                clearPending(task)
                return task
            }
            21 -> {
                recordFetchResult(task)
                return task
            }
            22 -> {
                val handler = target as FetchHandler
                @Suppress("UNCHECKED_CAST")
                val headers = payload as Map<String, String>
                // The returned fetch task becomes this continuation's result.
                return handler.fetch(0L, task, headers)
            }
            else -> {
                val handler = target as RealtimeHandler
                val connectionTask = payload as Task<*>
                var connection: HttpURLConnection? = null
                var responseCode: Int? = null
                // Only IOException is swallowed; any other exception propagates after the finally
                // block has run.
                try {
                    if (!connectionTask.isSuccessful) {
                        // A failed connection task becomes an IOException, which lands in the
                        // empty catch with responseCode still null.
                        throw IOException(connectionTask.exception)
                    }
                    handler.setInProgress(true)
                    connection = connectionTask.result as HttpURLConnection
                    responseCode = connection.responseCode
                    // Only a 200 opens a stream. Any other code falls through to finally with
                    // responseCode set.
                    if (responseCode == 200) {
                        synchronized(handler) {
                            // A successful connect resets the retry budget to 8.
                            handler.retriesRemaining = 8
                        }
                        handler.metadata.setBackoff(0, FetchMetadata.NO_BACKOFF)
                        // listen() runs before finally, so the connection is closed only after it
                        // returns or throws.
                        handler.createStreamListener(connection).listen()
                    }
                } catch (e: IOException) {
                    // Erreur réseau : traitée par le bloc commun ci-dessous
                } finally {
                    // Runs on every path, including a failed connection task where connection is
                    // still null.
                    RealtimeHandler.closeConnection(connection)
                    handler.setInProgress(false)
                    // A missing response code, meaning a network error, counts as retryable.
                    val retryable = responseCode == null || RealtimeHandler.isRetryable(responseCode)
                    if (retryable) {
                        handler.recordFailure(Date(handler.clock.currentTimeMillis()))
                    }
                    // Example: a 403 that isRetryable rejects has its error message read from the
                    // error stream, while any other non-retryable, non-200 code uses the generic
                    // text with that code. A 200, or any retryable outcome, schedules a retry
                    // instead.
                    if (!retryable && responseCode != 200) {
                        val message = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            responseCode
                        )
                        // responseCode is only set after connection is assigned, so connection is
                        // non-null whenever this branch runs.
                        val detail = if (responseCode == 403) RealtimeHandler.readErrorMessage(connection!!.errorStream) else message
                        handler.stopWithError(FirebaseRemoteConfigServerException(responseCode!!, detail, 0))
                    } else {
                        handler.retryLater()
                    }
                }
                // Always completes with null. Outcomes reach the handler directly, not through the
                // returned task.
                return Tasks.forResult(null)
            }
        }
    }

    override fun a(e: com.batch.android.y0.e) {
        com.batch.android.l0.i.l(target as com.batch.android.l0.i, payload as StringBuilder, e)
    }

    override fun onOrganicClick(s: String?) {
        target as RecommendationWidget
        payload as Context
    }


    /**
     * Wraps the flags and the source's event data into a snapshot and forwards it with the
     * source's player; kind is not consulted.
     */
    override fun onEvents(o: Any?, flags: EventFlags) {
        val source = target as PlayerEvents
        val listener = o as VideoListener
        listener.onEvents(source.player, EventsSnapshot(flags, source.eventData))
    }

    /**
     * Handlers run in order, so an exception from the first keeps the second from running.
     */
    override fun handle(signal: SignalEvent) {
        val first = target as SignalHandler
        val second = payload as SignalHandler
        first.handle(signal)
        second.handle(signal)
    }

    override fun invoke(o: Any?) {
        when (kind) {
            10 -> {
                (o as PlayerStateListener).onUpdate((target as PlayerSnapshot).details, payload as StateDetails)
            }
            // Copies the frame size into the player, then seeds the layout only where the
            // requested width or height is still negative. Example: a first frame of 1280x720 with
            // both requested values at -1 sets the width fields to 1280 and the height fields to
            // 720. A later 1920x1080 frame updates only the player's video size.
            14 -> {
                val size = payload as FrameSize
                val listener = o as VideoListener
                val width = size.width
                val player = listener.player
                player.videoWidth = width
                val height = size.height
                player.videoHeight = height
                val layout = player.surfaceLayout
                if (layout.requestedWidth < 0) {
                    layout.requestedWidth = width
                    // A zero width sets requestedWidth to 0 but leaves width alone. Because 0 is
                    // not negative, later frames never fill it either.
                    if (width > 0) {
                        layout.width = width
                        layout.lastWidth = width
                    }
                }
                if (layout.requestedHeight < 0) {
                    layout.requestedHeight = height
                    if (height > 0) {
                        layout.height = height
                        layout.lastHeight = height
                    }
                }
                // Requested on every frame-size event, even when the layout was left unchanged.
                player.container.requestLayout()
            }
            else -> {
                o as VideoListener
            }
        }
    }

    /**
     * Kind 8 deletes events by id; every other kind records drop counts.
     */
    override fun execute(): Any? {
        when (kind) {
            8 -> {
                val uploader = target as EventUploader
                val ids = payload as Iterable<*>
                val store = uploader.eventStore as EventStore
                // An empty id list skips the statement entirely, so no empty IN clause is ever
                // built.
                if (ids.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + EventStore.toInClause(ids)
                    store.database().compileStatement(sql).execute()
                }
                return null
            }
            else -> {
                val uploader = target as EventUploader
                val counts = payload as Map<*, *>
                // Each entry is one event name with its count, recorded as a separate drop with
                // the invalid-payload reason. A value that is not an Int fails the cast.
                for ((key, value) in counts) {
                    val count = (value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    val name = key as String
                    val store = uploader.metricsStore as EventStore
                    store.recordDrop(DroppedEvent(name, count, reason))
                }
                return null
            }
        }
    }


}

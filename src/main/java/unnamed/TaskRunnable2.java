/*
 * Packs many small deferred jobs into one Runnable. run switches on kind and casts target and
 * payload to the types that kind expects, so every constructor call must pair a kind with matching
 * objects or run throws ClassCastException. The jobs cover an overflow menu popup, activity
 * recreation steps, loader results, worker start and result handling, billing timeouts and
 * callbacks, future callbacks, WebView destruction, a script load and send, monitor messages, and
 * media player setup. Kind 24 chains into kind 23 by posting a new instance that holds itself as
 * target. toString gives a custom form only for kind 17.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.webkit.WebView;

import androidx.work.Worker;

import com.google.android.gms.internal.play_billing.zzb;
import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.monitor.POBMonitor;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

/**
 * Runnable whose work is selected by {@code kind}.
 */
public final class TaskRunnable2 implements Runnable {
    /**
     * Chooses the job in run and toString. It is fixed at construction, and kind 1, along with any
     * value not listed in the switch, falls to the default media-player job.
     */
    public final int kind;
    /**
     * Its meaning depends on kind: for example, a popup for kind 0, a future for kinds 7, 12 and
     * 13, or a WebView for kinds 19 to 22.
     */
    public final Object payload;
    /**
     * Its meaning depends on kind. It is usually the object the job acts on, such as a presenter,
     * a worker wrapper or a media controller.
     */
    public final Object target;

    /**
     * Takes the arguments in the order kind, target, payload. The constructor below takes payload,
     * target, kind, so callers must use the order that matches the overload they pick.
     */
    public TaskRunnable2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public TaskRunnable2(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Used by kind 10. It looks up the running work spec whose id is in payload and, only when
     * that spec has constraints, records it in the map and the list and hands the whole list to
     * the constraints tracker. All three steps happen under the dispatcher's lock, so other code
     * holding that lock sees them change together.
     */
    private void applyStatusUpdate() {
        WorkSpec workSpec = ((ForegroundDispatcher) this.target).workManager.processor.getRunningWorkSpec((String) this.payload);
        if (workSpec != null && workSpec.hasConstraints()) {
            Object lock = ((ForegroundDispatcher) this.target).lock;
            synchronized (lock) {
                ((ForegroundDispatcher) this.target).trackedSpecsById.put(WorkSpecIds.idOf(workSpec), workSpec);
                ((ForegroundDispatcher) this.target).trackedSpecs.add(workSpec);
                Object dispatcher = this.target;
                ((ForegroundDispatcher) dispatcher).constraintsTracker.replace(((ForegroundDispatcher) dispatcher).trackedSpecs);
            }
        }
    }

    /**
     * Used by kind 11. It runs the target and then, in finally, asks the SerialExecutor in payload
     * to schedule its next task under that executor's lock. A task that throws therefore still
     * lets the next one start.
     */
    private void runAndRelease() {
        try {
            ((Runnable) this.target).run();
        } finally {
            Object lock = ((SerialExecutor) this.payload).lock;
            synchronized (lock) {
                ((SerialExecutor) this.payload).scheduleNext();
            }
        }
    }

    @Override
    public final void run() {
        // Stays 1 unless the default job catches an IOException, which sets it to -1004 before
        // notifyError.
        int errorCode = 1;
        switch (this.kind) {
            case 0: {
                // Kind 0 first tells the menu's callback that the mode changed, skipping that step
                // when the menu or callback is null.
                androidx.appcompat.widget.b presenter = (androidx.appcompat.widget.b) this.target;
                MenuBuilder menu = presenter.c;
                if (menu != null) {
                    MenuCallback menuCallback = menu.callback;
                    if (menuCallback != null) {
                        menuCallback.onMenuModeChange(menu);
                    }
                }

                View anchor = (View) presenter.h;
                // A null window token means the view is not attached, and then no popup is shown
                // or recorded.
                if (anchor != null && anchor.getWindowToken() != null) {
                    MenuPopupHelper popup = (OverflowPopup) this.payload;
                    // A popup that is not showing is shown and recorded only when it has an anchor
                    // view. A popup that is already showing is recorded without being shown again.
                    if (!popup.isShowing()) {
                        if (popup.anchorView != null) {
                            popup.showPopup(0, 0, false, false);
                            presenter.t = (OverflowPopup) this.payload;
                        }
                    } else {
                        presenter.t = (OverflowPopup) this.payload;
                    }
                }

                // Field v is set to null on every path of this kind, whatever happened above.
                presenter.v = null;
                return;
            }
            // Kind 2 stores target as the recreating token on the callbacks in payload, and kind 3
            // unregisters the callbacks in target from the Application in payload.
            case 2:
                ((RecreationCallbacks) this.payload).recreatingToken = this.target;
                return;
            case 3:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((RecreationCallbacks) this.target);
                return;
            case 4: {
                RuntimeException failure;
                // Kind 4 stops the activity whose token is target by invoking a stop method on the
                // object in payload. It prefers the method that takes a reason string and
                // otherwise uses the two-argument method.
                stop: {
                    Method stopWithReason;
                    try {
                        stopWithReason = ActivityRecreatorHelper.performStopWithReason;
                    } catch (RuntimeException e) {
                        failure = e;
                        break stop;
                    } catch (Throwable e) {
                        Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                        return;
                    }

                    Object token = this.target;
                    try {
                        if (stopWithReason != null) {
                            stopWithReason.invoke(this.payload, token, Boolean.FALSE, "AppCompat recreation");
                            return;
                        }

                        // Method.invoke wraps anything the invoked method throws in
                        // InvocationTargetException, which is checked. Such failures therefore
                        // reach the logging branch, not the rethrow check.
                        ActivityRecreatorHelper.performStop.invoke(this.payload, token, Boolean.FALSE);
                        return;
                    } catch (RuntimeException e) {
                        failure = e;
                        break stop;
                    } catch (Throwable e) {
                        Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                        return;
                    }
                }

                // only the plain "Unable to stop" failure is passed on
                if (failure.getClass() == RuntimeException.class && failure.getMessage() != null
                        && failure.getMessage().startsWith("Unable to stop")) {
                    // For example, a plain RuntimeException whose message is "Unable to stop
                    // activity" is rethrown. An IllegalStateException with the same message, or
                    // any exception with a null message, is swallowed.
                    throw failure;
                }

                return;
            }
            case 5: {
                // Kind 5 delivers the data to the loader as cancelled or as complete, depending on
                // the task's cancelled flag. It then sets status to 3 on either path.
                LoadTask task = (LoadTask) this.target;
                Object data = this.payload;
                if (task.cancelled.get()) {
                    task.loader.dispatchOnCancelled(task, data);
                } else {
                    task.loader.dispatchOnLoadComplete(task, data);
                }
                task.status = 3;
                return;
            }
            case 6:
                try {
                    // Kind 6 asks the worker for its foreground info on the current thread. It
                    // completes the future in payload with that info, or with whatever was thrown.
                    ForegroundInfo foregroundInfo = ((Worker) this.target).getForegroundInfo();
                    ((SettableFuture) this.payload).set(foregroundInfo);
                } catch (Throwable e) {
                    ((SettableFuture) this.payload).setException(e);
                }
                return;
            case 7:
                // Kind 7 does nothing if the wrapper's result future is already cancelled.
                if (!(((WorkerWrapper) this.target).resultFuture.value instanceof CancelledMarker)) {
                    try {
                        ((PendingFuture) this.payload).get();
                        Logger logger = Logger.get();
                        String tag = WorkerWrapper.TAG;
                        String className = ((WorkerWrapper) this.target).workSpec.workerClassName;
                        logger.getClass();
                        Object wrapper = this.target;
                        ((WorkerWrapper) wrapper).resultFuture.setFuture(((WorkerWrapper) wrapper).worker.startWork());
                    } catch (Throwable e) {
                        ((WorkerWrapper) this.target).resultFuture.setException(e);
                    }
                }

                return;
            case 8: {
                // Kind 8 reads the worker's finished result and stores it in the wrapper. A null
                // result is logged as a failure and not stored, and a cancellation is passed over
                // with no error log.
                Object wrapper = this.target;

                try {
                    Exception failure;
                    try {
                        // lets the checked exceptions below be caught
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        WorkResult result = (WorkResult) ((WorkerWrapper) wrapper).resultFuture.get();
                        if (result == null) {
                            Logger.get().error(WorkerWrapper.TAG,
                                    ((WorkerWrapper) wrapper).workSpec.workerClassName + " returned a null result. Treating it as a failure.");
                            return;
                        }

                        Logger logger = Logger.get();
                        String tag = WorkerWrapper.TAG;
                        String className = ((WorkerWrapper) wrapper).workSpec.workerClassName;
                        result.toString();
                        logger.getClass();
                        ((WorkerWrapper) wrapper).result = result;
                        return;
                    } catch (CancellationException e) {
                        Logger logger = Logger.get();
                        String tag = WorkerWrapper.TAG;
                        logger.getClass();
                        return;
                    } catch (InterruptedException e) {
                        failure = e;
                    } catch (ExecutionException e) {
                        failure = e;
                    }

                    // Only interruption and execution failures reach this log line, with the text
                    // from payload named as the one that failed.
                    Logger.get().errorWithCause(WorkerWrapper.TAG, (String) this.payload + " failed because it threw an exception/error", failure);
                } finally {
                    ((WorkerWrapper) wrapper).finishWork();
                }

                return;
            }
            case 9: {
                Logger logger = Logger.get();
                int tag = DelayedWorkTracker.TAG;
                String id = ((WorkSpec) this.payload).id;
                logger.getClass();
                ((DelayedWorkTracker) this.target).scheduler.schedule((WorkSpec) this.payload);
                return;
            }
            case 10:
                this.applyStatusUpdate();
                return;
            case 11:
                this.runAndRelease();
                return;
            case 12:
                // Kind 12 runs only while the result future is not cancelled. Any throwable fails
                // that future, including the IllegalStateException raised below when no foreground
                // info was given.
                if (!(((ForegroundWorkRunnable) this.target).future.value instanceof CancelledMarker)) {
                    try {
                        ForegroundInfo info = (ForegroundInfo) ((SettableFuture) this.payload).get();
                        if (info == null) {
                            String message = "Worker was marked important (" + ((ForegroundWorkRunnable) this.target).workSpec.workerClassName
                                    + ") but did not provide ForegroundInfo";
                            throw new IllegalStateException(message);
                        }

                        Logger logger = Logger.get();
                        int tag = ForegroundWorkRunnable.TAG;
                        String className = ((ForegroundWorkRunnable) this.target).workSpec.workerClassName;
                        logger.getClass();
                        Object runnable = this.target;
                        SettableFuture resultFuture = ((ForegroundWorkRunnable) runnable).future;
                        ForegroundUpdater updater = ((ForegroundWorkRunnable) runnable).foregroundUpdater;
                        Context context = ((ForegroundWorkRunnable) runnable).context;
                        UUID id = ((ForegroundWorkRunnable) runnable).worker.getId();
                        // The updater must be a DefaultForegroundUpdater or this cast throws. The
                        // update runs as a kind 1 WorkTask on its executor, and the result future
                        // is then chained to that update's future.
                        DefaultForegroundUpdater defaultUpdater = (DefaultForegroundUpdater) updater;
                        defaultUpdater.getClass();
                        SettableFuture updateFuture = new SettableFuture();
                        WorkTask task = new WorkTask(defaultUpdater, updateFuture, id, info, context, 1);
                        ((MultiTypeHolder) defaultUpdater.taskExecutor).execute(task);
                        resultFuture.setFuture(updateFuture);
                    } catch (Throwable e) {
                        ((ForegroundWorkRunnable) this.target).future.setException(e);
                    }
                }

                return;
            case 13: {
                Future future = (Future) this.payload;
                Runnable onTimeout = (Runnable) this.target;
                // Kind 13 is a timeout check. If the future in payload has neither finished nor
                // been cancelled, it cancels the future with interruption, passes a note to
                // zzb.zzj and runs the optional callback in target. Otherwise it does nothing.
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zzb.zzj("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }

                return;
            }
            case 14: {
                BillingClientCore client = (BillingClientCore) this.payload;
                BillingOutcome outcome = (BillingOutcome) this.target;
                // Kind 14 passes the outcome in target, with null as the second argument, to the
                // receiver's listener. When no listener is set, it passes a note to zzb.zzj
                // instead.
                if (((PurchasesReceiver) client.broadcastManager.receiver).listener != null) {
                    ((PurchasesReceiver) client.broadcastManager.receiver).listener.onPurchasesUpdated(outcome, null);
                } else {
                    PurchasesReceiver receiver = (PurchasesReceiver) client.broadcastManager.receiver;
                    int tag = PurchasesReceiver.TAG;
                    receiver.getClass();
                    zzb.zzj("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            }
            case 15: {
                ConsumeListener listener = (ConsumeListener) this.payload;
                ConsumeParams params = (ConsumeParams) this.target;
                // Kind 15 reports a SERVICE_TIMEOUT result to the listener in payload, together
                // with the purchase token from the params in target.
                listener.onConsumeResponse(BillingResults.SERVICE_TIMEOUT, params.getPurchaseToken());
                return;
            }
            case 16:
                try {
                    ((RequestDispatcher) this.target).queue.put((Request) this.payload);
                } catch (InterruptedException e) {
                    // The request is dropped, but restoring the interrupt flag keeps the
                    // interruption visible to code further up this thread.
                    Thread.currentThread().interrupt();
                }
                return;
            case 17: {
                Object callback = this.target;
                Object future = this.payload;
                Object value;
                done: {
                    Throwable failure;
                    try {
                        // lets the checked exception below be caught
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        // Kind 17 hands the future's value to onSuccess.
                        value = NavigationHelper.getDone((Future) future);
                        break done;
                    } catch (ExecutionException e) {
                        ((ResultCallback) callback).onFailure(e.getCause());
                        return;
                    } catch (RuntimeException e) {
                        failure = e;
                    } catch (Error e) {
                        failure = e;
                    }

                    ((ResultCallback) callback).onFailure(failure);
                    return;
                }

                ((ResultCallback) callback).onSuccess(value);
                return;
            }
            case 18:
                // Kind 18 hands the update event in payload to the dispatcher in target.
                StateDispatcher.deliver((StateDispatcher) this.target, (UpdateEvent) this.payload);
                return;
            // Kinds 19 to 22 each destroy the WebView in payload. They differ only in the owner
            // kept in target, which the four single-argument constructors at the end set.
            case 19:
                ((WebView) this.payload).destroy();
                return;
            case 20:
                ((WebView) this.payload).destroy();
                return;
            case 21:
                ((WebView) this.payload).destroy();
                return;
            case 22:
                ((WebView) this.payload).destroy();
                return;
            case 23:
                // Kind 23 runs with target set to the kind 24 job, so the store is that job's
                // target and the sender is that job's payload. Under the store's lock it saves the
                // script and sends it only when both the script and the sender are non-null.
                synchronized (((PartnerDataStore) ((TaskRunnable2) this.target).target).lock) {
                    TaskRunnable2 loader = (TaskRunnable2) this.target;
                    ((PartnerDataStore) loader.target).script = (String) this.payload;
                    if ((String) ((PartnerDataStore) loader.target).script != null && (ScriptSender) loader.payload != null) {
                        ((ScriptSender) loader.payload).send((String) ((PartnerDataStore) loader.target).script);
                    }
                }
                return;
            case 24: {
                // Kind 24 reads the omsdk-v1.js asset with the store's context on the current
                // thread. It then posts a kind 23 job to the main thread, passing itself as target
                // so that job can reach both the store and the sender.
                String script = AdUtils.readAsset((Context) ((PartnerDataStore) this.target).context, "omsdk-v1.js");
                AdUtils.runOnMainThread(new TaskRunnable2(23, this, script));
                return;
            }
            case 25:
                try {
                    // Kind 25 builds a monitor from the config in payload and initializes it with
                    // the string in target. Any exception is swallowed, and its message is read
                    // but not used.
                    new POBMonitor((MonitorConfig) this.payload, null).init((String) this.target);
                } catch (Exception e) {
                    e.getMessage();
                }
                return;
            case 26:
                ((MonitorWebView) this.target).evaluateJavascript(
                        String.format("pmMonitor.broadcast(%s)", JSONObject.quote((String) this.payload)), new NoOpValueCallback());
                return;
            case 27: {
                Context context = ((MonitorBridge) this.target).context;
                // Kind 27 shares the body as plain text. optString gives an empty string when the
                // JSON has no body field.
                String body = ((JSONObject) this.payload).optString("body", "");
                int tag = MonitorWebView.TAG;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", body);
                intent.setType("text/plain");
                intent.setFlags(268435456);
                // The activity is started from the application context, not from the bridge's
                // context itself.
                context.getApplicationContext().startActivity(intent);
                return;
            }
            case 28: {
                MediaPlayerController controller = (MediaPlayerController) this.target;
                // Kind 28 always resets the controller. It attaches the surface only when a player
                // exists and the surface is valid, and an IllegalArgumentException from setSurface
                // is logged, not rethrown.
                controller.resetState();
                if (controller.player != null && ((Surface) this.payload).isValid()) {
                    try {
                        controller.player.setSurface((Surface) this.payload);
                    } catch (IllegalArgumentException e) {
                        POBLog.error("POBMediaPlayer",
                                "Unable to set surface to media player. Reason - " + e.getMessage());
                    }
                }

                return;
            }
            default: {
                // This job builds a new player that uses the controller for each listener set
                // here, with audio stream type 3. It sets payload as the data source and prepares
                // on the current thread.
                MediaPlayerController controller = (MediaPlayerController) this.target;
                controller.getClass();
                (controller.player = new MediaPlayer()).setOnPreparedListener(controller);
                controller.player.setOnCompletionListener(controller);
                controller.player.setOnBufferingUpdateListener(controller);
                controller.player.setAudioStreamType(3);
                controller.player.setOnErrorListener(controller);
                controller.player.setOnInfoListener(controller);
                controller.player.setOnVideoSizeChangedListener(controller);

                String message;
                try {
                    if (controller.player != null) {
                        controller.player.setDataSource((String) this.payload);
                        MediaPlayerController.configureDisplay(controller);
                        controller.player.prepare();
                    }

                    return;
                } catch (IOException e) {
                    message = e.getMessage();
                    // A failure with a null message is dropped without notifyError. Otherwise an
                    // IOException is reported with -1004 and any other Exception with 1.
                    if (message == null) {
                        return;
                    }
                    errorCode = -1004;
                } catch (Exception e) {
                    message = e.getMessage();
                    if (message == null) {
                        return;
                    }
                } catch (Throwable e) {
                    // Only throwables that are not Exceptions, such as Errors, reach this branch,
                    // and they are rethrown unchanged.
                    throw e;
                }

                controller.notifyError(errorCode, message);
                return;
            }
        }
    }

    @Override
    public final String toString() {
        // Only kind 17 gets a custom string: a SignupArgs named after this class, with the
        // callback added as a new last holder. Every other kind uses Object.toString.
        switch (this.kind) {
            case 17: {
                SignupArgs args = new SignupArgs(TaskRunnable2.class.getSimpleName(), 0);
                ResultCallback callback = (ResultCallback) this.target;
                MultiTypeHolder holder = new MultiTypeHolder();
                ((MultiTypeHolder) args.lastHolder).next = holder;
                args.lastHolder = holder;
                holder.value = callback;
                return args.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Each of the four single-argument constructors pairs a WebView owner with its own kind from
     * 19 to 22 and takes the owner's webView as payload, so run destroys that view.
     */
    public TaskRunnable2(WebViewReportTask task) {
        this.kind = 20;
        this.target = task;
        this.payload = task.webView;
    }

    public TaskRunnable2(WebViewEventTask task) {
        this.kind = 21;
        this.target = task;
        this.payload = task.webView;
    }

    public TaskRunnable2(WebViewStateTask task) {
        this.kind = 22;
        this.target = task;
        this.payload = task.webView;
    }

    public TaskRunnable2(WebViewHolder holder) {
        this.kind = 19;
        this.target = holder;
        this.payload = holder.webView;
    }
}
